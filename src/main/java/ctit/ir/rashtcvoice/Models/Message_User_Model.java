/*
 * Holds one user message as its list row uses it, with every field set only in the constructor.
 * Subject, text and createDate fill the row's texts, and read decides whether the read mark shows.
 * Tapping the row sends id, with userToken as the bearer token, when the message is marked read.
 */
package ctit.ir.rashtcvoice.Models;

public class Message_User_Model {
    private String id;
    private String subject;
    private String text;
    private String createDate;
    /**
     * Boxed, so it may be null; unboxing a null throws NullPointerException.
     */
    private Boolean read;
    private String userToken;

    public Message_User_Model(String id, String subject, String text, String createDate, Boolean read, String userToken) {
        this.id = id;
        this.subject = subject;
        this.text = text;
        this.createDate = createDate;
        this.read = read;
        this.userToken = userToken;
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Boolean getRead() {
        return read;
    }

    public String getUserToken() {
        return userToken;
    }
}
