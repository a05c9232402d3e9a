// Stand-in for the Baidu map SDK (not served by any registry): builds marker icons from a resource (through the context given to SDKInitializer) or a bitmap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.SDKInitializer;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        Context context = SDKInitializer.getContext();
        Bitmap bitmap = null;
        if (context != null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            if (bitmap == null) {
                // Vector and other non-bitmap drawables: draw them at their own size.
                Drawable drawable = context.getDrawable(resId);
                if (drawable != null) {
                    int w = Math.max(1, drawable.getIntrinsicWidth());
                    int h = Math.max(1, drawable.getIntrinsicHeight());
                    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    drawable.setBounds(0, 0, w, h);
                    drawable.draw(new Canvas(bitmap));
                }
            }
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
