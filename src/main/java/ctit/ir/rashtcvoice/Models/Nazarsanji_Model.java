/*
 * Holds a single txtJavab string, which is set by the constructor and exposed through a getter and
 * a setter.
 */
package ctit.ir.rashtcvoice.Models;

public class Nazarsanji_Model {
    private String txtJavab;

    public Nazarsanji_Model(String txtJavab) {
        this.txtJavab = txtJavab;
    }

    public String getTxtJavab() {
        return txtJavab;
    }



    public void setTxtJavab(String txtJavab) {
        this.txtJavab = txtJavab;
    }
}
