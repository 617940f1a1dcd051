/*
 * Builds and shows a short toast whose view is inflated from the custom_toast layout, carries the
 * given text and sits near the bottom of the screen.
 */
package ctit.ir.rashtcvoice;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Custom_Toast {
    private LayoutInflater mInflater;

    public void add(Context c, String EnterText, int BackGroundColor) {

        mInflater = LayoutInflater.from(c);
        // A null root is passed because the view is handed to the Toast rather than attached to a
        // parent.
        View mView = mInflater.inflate(R.layout.custom_toast, null);
        TextView text1 = mView.findViewById(R.id.text);
        ImageView view = mView.findViewById(R.id.imageViewToast);
       mView.setBackgroundResource(R.drawable.custom_toast_bg);
        text1.setText(EnterText);

        Toast toast = new Toast(c);
        // BOTTOM gravity with a y offset of 200 lifts the toast 200 pixels above the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, 200);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(mView);
        toast.show();
    }
}
