/*
 * Mutable list item with a string id and title, a Boolean UserDone flag and an int shomare. Every
 * field is set by the constructor and exposed through a matching getter and setter.
 */
package ctit.ir.rashtcvoice.Models;

public class Mosabeghe_Subject_list_Model {
    private String id;
    private String title;
    /**
     * Boxed Boolean, so it can hold null as well as true or false.
     */
    private Boolean UserDone;
    private int shomare;

    public Mosabeghe_Subject_list_Model(String id, String title, Boolean userDone, int shomare) {
        this.id = id;
        this.title = title;
        UserDone = userDone;
        this.shomare=shomare;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getUserDone() {
        return UserDone;
    }

    public void setUserDone(Boolean userDone) {
        UserDone = userDone;
    }

    public int getShomare() {
        return shomare;
    }

    public void setShomare(int shomare) {
        this.shomare = shomare;
    }
}
