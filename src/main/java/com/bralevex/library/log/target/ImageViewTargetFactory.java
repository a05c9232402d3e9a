/*
 * Picks the ImageView target for a requested resource class. Bitmap must match exactly, any
 * Drawable subclass such as BitmapDrawable passes isAssignableFrom, and any other class raises
 * IllegalArgumentException. The unchecked casts hold because each branch has already checked Z.
 */
package com.bralevex.library.log.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;

public class ImageViewTargetFactory {

    @SuppressWarnings("unchecked")
    public <Z> ViewTarget<ImageView, Z> buildTarget(ImageView view, Class<Z> klass) {
        if (Bitmap.class.equals(klass)) {
            return (ViewTarget<ImageView, Z>) new BitmapImageViewTarget(view);
        }else if (Drawable.class.isAssignableFrom(klass)) {
            return (ViewTarget<ImageView, Z>) new DrawableImageViewTarget(view);
        }else {
            throw new IllegalArgumentException(
                    "Unhandled class: " + klass + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
    }
}
