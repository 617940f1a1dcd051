package ctit.ir.rashtcvoice.JsonParser;

/**
 * Gson target of every server reply. The server names the fields in PascalCase.
 */
public class SignUpJsonParser {
    private Boolean Error;
    private String ErrorMessage;
    /**
     * Sent as a string; GetUserInfo parses it as a JSON object.
     */
    private Object DataText;

    public Boolean getError() {
        return Error;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public Object getDataText() {
        return DataText;
    }
}
