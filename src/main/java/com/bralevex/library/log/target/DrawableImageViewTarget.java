/*
 * Drawable counterpart of the bitmap target: each loaded Drawable is set on the ImageView, and the
 * base class handles the rest.
 */
package com.bralevex.library.log.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends ImageViewTarget<Drawable> {
    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
