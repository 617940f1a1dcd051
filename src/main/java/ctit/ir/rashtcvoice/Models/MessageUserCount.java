/*
 * Wraps one Boolean flag that is set in the constructor and can be read or replaced through its
 * getter and setter.
 */
package ctit.ir.rashtcvoice.Models;

public class MessageUserCount {
    private Boolean getMessageReaded;

    public MessageUserCount(Boolean getMessageReaded) {
        this.getMessageReaded = getMessageReaded;
    }

    public Boolean getGetMessageReaded() {
        return getMessageReaded;
    }

    public void setGetMessageReaded(Boolean getMessageReaded) {
        this.getMessageReaded = getMessageReaded;
    }
}
