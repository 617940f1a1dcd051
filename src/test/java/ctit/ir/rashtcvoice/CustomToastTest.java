/*
 * Shows a toast through Custom_Toast.add with a text and a colour resource. It then reads
 * Robolectric's latest toast and checks that its custom view puts the text in R.id.text and
 * contains the imageViewToast image.
 */
package ctit.ir.rashtcvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomToastTest {
    @Test
    public void showsTheGivenTextInTheCustomLayout() {
        new Custom_Toast().add(RuntimeEnvironment.getApplication(), "ذخیره شد", R.color.red);
        View view = ShadowToast.getLatestToast().getView();
        assertEquals("ذخیره شد", ((TextView) view.findViewById(R.id.text)).getText().toString());
        assertNotNull(view.findViewById(R.id.imageViewToast));
    }
}
