/*
 * Declares an activity with no members; tapping an unanswered poll row starts it.
 */
package ctit.ir.rashtcvoice;

import android.support.v7.app.AppCompatActivity;

public class NazarSanji_Activity extends AppCompatActivity {
}
