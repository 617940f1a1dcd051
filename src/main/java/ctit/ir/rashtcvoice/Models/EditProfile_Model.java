/*
 * Holds four public profile fields, each set once by the constructor; MahaleId is kept as a
 * String.
 */
package ctit.ir.rashtcvoice.Models;

public class EditProfile_Model {
    public String FullName;
    public String PhoneNumber;
     public String Email;
     public String MahaleId;

    public EditProfile_Model(String fullName, String phoneNumber, String email, String mahaleId) {
        FullName = fullName;
        PhoneNumber = phoneNumber;
        Email = email;
        MahaleId = mahaleId;
    }
}
