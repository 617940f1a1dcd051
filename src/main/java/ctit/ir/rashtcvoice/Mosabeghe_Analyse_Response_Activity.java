/*
 * Declares an activity with no members; tapping a finished contest row starts it.
 */
package ctit.ir.rashtcvoice;

import android.support.v7.app.AppCompatActivity;

public class Mosabeghe_Analyse_Response_Activity extends AppCompatActivity {
}
