/*
 * Declares an activity with no members; tapping an answered poll row starts it.
 */
package ctit.ir.rashtcvoice;

import android.support.v7.app.AppCompatActivity;

public class Nazarsanji_Analyse_Response extends AppCompatActivity {
}
