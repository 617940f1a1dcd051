/*
 * Public-field holder for a full name, phone number and password, filled once by the constructor
 * without any checks.
 */
package ctit.ir.rashtcvoice.Utils;

public class SignUp_Data_Send_Json {

    public String FullName;
    public String PhoneNumber;
    public String Password;
    public SignUp_Data_Send_Json(String fullName, String phoneNumber, String password) {
        FullName = fullName;
        PhoneNumber = phoneNumber;
        Password = password;
    }
}
