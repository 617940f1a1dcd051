/*
 * Builds AboutUs_Activity and checks both about views. Each JustifiedTextView must grow taller
 * when narrower, draw exactly its string resource's words with the expected size, colour and
 * typeface, and justify its first line from edge to edge. Tapping the back image must then finish
 * the activity.
 */
package ctit.ir.rashtcvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import ctit.ir.rashtcvoice.Utils.JustifiedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    /**
     * Measures at an exact width with unbounded height, then lays the view out at that width so
     * getWidth in onDraw agrees; returns the measured height.
     */
    private static int measure(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, width, view.getMeasuredHeight());
        return view.getMeasuredHeight();
    }

    @Test
    public void showsBothParagraphsJustifiedAndCloses() {
        AboutUs_Activity activity = Robolectric.buildActivity(AboutUs_Activity.class).setup().get();
        assertEquals("fonts/Shabnam-Bold.ttf", shadowOf(activity.typeface).getFontDescription().getFamilyName());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int[] ids = {R.id.about1, R.id.about2};
        int[] texts = {R.string.about1, R.string.about2};
        for (int i = 0; i < 2; i++) {
            JustifiedTextView view = activity.findViewById(ids[i]);
            int wide = measure(view, 80);
            // Narrowing to 40 must add lines; measuring again at 80 restores the wide breaks,
            // because onDraw reuses the last measure's lines.
            assertTrue(measure(view, 40) > wide);
            measure(view, 80);
            Canvas canvas = new Canvas();
            view.draw(canvas);
            ShadowCanvas drawn = shadowOf(canvas);

            StringBuilder words = new StringBuilder();
            // Joining every drawn word with single spaces must give back the resource text, so no
            // word may be lost, repeated or reordered.
            for (int e = 0; e < drawn.getTextHistoryCount(); e++) words.append(' ').append(drawn.getDrawnTextEvent(e).text);
            assertEquals(activity.getString(texts[i]), words.toString().trim());
            ShadowCanvas.TextHistoryEvent first = drawn.getDrawnTextEvent(0);
            assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, metrics), first.paint.getTextSize(), 0.01);
            assertEquals(activity.getResources().getColor(R.color.colorHead), first.paint.getColor());
            assertSame(activity.typeface, first.paint.getTypeface());
            // The first line runs from the right edge to the left one; the next starts 30dip lower.
            assertEquals(80, first.x + first.paint.measureText(first.text), 0.01);
            // Scans to the first word on a lower baseline; the word before it ends the first line
            // and must sit at x 0, the left edge.
            int e = 1;
            while (drawn.getDrawnTextEvent(e).y == first.y) e++;
            assertEquals(0, drawn.getDrawnTextEvent(e - 1).x, 0.01);
            assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, metrics),
                    drawn.getDrawnTextEvent(e).y - first.y, 0.01);
        }
        activity.findViewById(R.id.imgback).performClick();
        assertTrue(activity.isFinishing());
    }
}
