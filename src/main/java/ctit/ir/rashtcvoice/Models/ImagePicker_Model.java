/*
 * Wraps one picked image's Drawable, which ImagePicker_Adapter shows in a row's thumbnail.
 */
package ctit.ir.rashtcvoice.Models;

import android.graphics.drawable.Drawable;

public class ImagePicker_Model {
    private Drawable drawable;

    public ImagePicker_Model(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
