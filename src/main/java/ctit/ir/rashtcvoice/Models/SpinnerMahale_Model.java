/*
 * Pairs a neighbourhood's id with its title; the spinner shows the title and the profile sends the
 * id.
 */
package ctit.ir.rashtcvoice.Models;

public class SpinnerMahale_Model {
    private String id;
    private String title;

    public SpinnerMahale_Model(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
