/*
 * Declares an activity with no members; tapping a message row starts it.
 */
package ctit.ir.rashtcvoice;

import android.support.v7.app.AppCompatActivity;

public class Message_Open_Activity extends AppCompatActivity {
}
