package ctit.ir.rashtcvoice.Models;

public class Nazarsanji_Subject_list_Model {
    private String id;
    private String title;
    /**
     * Boxed, so it may be null; unboxing a null throws NullPointerException.
     */
    private Boolean UserDone;

    public Nazarsanji_Subject_list_Model(String id, String title, Boolean userDone) {
        this.id = id;
        this.title = title;
        UserDone = userDone;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getUserDone() {
        return UserDone;
    }
}
