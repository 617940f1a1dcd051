/*
 * Holds one result row made of gozine, a count stored as a String, and a float darsad. All three
 * are set by the constructor and each has a getter and a setter.
 */
package ctit.ir.rashtcvoice.Models;

public class NazarSanji_Response_Model {
    private String gozine;
    /**
     * Kept as text and never parsed or checked against darsad here.
     */
    private String count;
    private float darsad;

    public NazarSanji_Response_Model(String gozine, String count,float darsad) {
        this.gozine = gozine;
        this.count = count;
        this.darsad=darsad;
    }

    public String getGozine() {
        return gozine;
    }

    public void setGozine(String gozine) {
        this.gozine = gozine;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public float getDarsad() {
        return darsad;
    }

    public void setDarsad(float darsad) {
        this.darsad = darsad;
    }
}
