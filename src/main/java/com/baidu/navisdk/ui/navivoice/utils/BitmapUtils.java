/*
 * Turns a Bitmap into a rounded-corner Drawable, built by RoundedBitmapDrawableFactory with the
 * SDK resources from JarUtils, or returns null when there is no bitmap.
 */
package com.baidu.navisdk.ui.navivoice.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.baidu.navisdk.util.jar.JarUtils;

public class BitmapUtils {

    /**
     * 根据bitmap生成圆角Drawable
     * @param bitmap
     * @param cornerRadius
     * @return
     */
    public static Drawable createRoundedDrawable(Bitmap bitmap, int cornerRadius) {
        // Callers get null back here rather than a drawable, so they must check the result before
        // using it.
        if (null == bitmap) {
            return null;
        }
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(JarUtils.getResources(), bitmap);
        roundedDrawable.a(cornerRadius);
        roundedDrawable.a(true);
        return roundedDrawable;
    }
}
