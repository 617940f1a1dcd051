/*
 * Declares an activity with no members; tapping an unfinished contest row starts it.
 */
package ctit.ir.rashtcvoice;

import android.support.v7.app.AppCompatActivity;

public class Mosabeghe_Soal_Activity extends AppCompatActivity {
}
