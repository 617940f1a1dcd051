/*
 * Declares an activity with no members; tapping a news category row starts it.
 */
package ctit.ir.rashtcvoice;

import android.support.v7.app.AppCompatActivity;

public class News_Category_Item_Click extends AppCompatActivity {
}
