/*
 * Displays each loaded Bitmap by setting it on the ImageView, while the base target handles
 * placeholders, errors and animation.
 */
package com.bralevex.library.log.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {
    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
