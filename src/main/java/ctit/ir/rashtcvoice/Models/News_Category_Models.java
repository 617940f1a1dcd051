/*
 * Pairs a news category's id with its title; a tapped row stores the id and passes both on.
 */
package ctit.ir.rashtcvoice.Models;

public class News_Category_Models {
    private String id;
    private String title;

    public News_Category_Models(String id, String title) {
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
