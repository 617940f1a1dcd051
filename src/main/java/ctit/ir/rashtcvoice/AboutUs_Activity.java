/*
 * Shows a static about screen. Two justified text views are filled from string resources and
 * styled the same way: 13sp text, the colorHead color, spacing 30 and a bold font loaded from
 * assets. A back image closes the activity.
 */
package ctit.ir.rashtcvoice;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import ctit.ir.rashtcvoice.Utils.JustifiedTextView;

public class AboutUs_Activity extends AppCompatActivity {
    Typeface typeface;
    JustifiedTextView justifiedTextView, justifiedTextView1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);

        justifiedTextView = findViewById(R.id.about1);
        justifiedTextView1 = findViewById(R.id.about2);
        ImageView imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing returns to whichever screen started this activity.
                finish();
            }
        });

        // The typeface is created once and shared by both text views below.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Bold.ttf");

        justifiedTextView.setText(getString(R.string.about1));
        justifiedTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        justifiedTextView.setTextColor(getResources().getColor(R.color.colorHead));
        justifiedTextView.setLineSpacing(TypedValue.COMPLEX_UNIT_DIP, 30);
        justifiedTextView.setTypeFace(typeface);

        // The second view repeats the first view's styling exactly, so a style change must be made
        // in both blocks.
        justifiedTextView1.setText(getString(R.string.about2));
        justifiedTextView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        justifiedTextView1.setTextColor(getResources().getColor(R.color.colorHead));
        justifiedTextView1.setLineSpacing(TypedValue.COMPLEX_UNIT_DIP, 30);
        justifiedTextView1.setTypeFace(typeface);


    }
}
