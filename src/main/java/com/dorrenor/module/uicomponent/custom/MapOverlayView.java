/*
 * Draws a start-point image with a second image centred horizontally below it, separated by a
 * fixed gap. The view is measured to fit those two images plus padding. The start image comes from
 * a default resource, or from a resource id set later through setMBitmapOverlayRes. The overlay
 * image is rasterised from a drawable. Both bitmaps are recycled on detach and decoded again on
 * the next attach, so the view can be removed and re-added.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dorrenor.module.uicomponent.R;

/**
 * 蓝色大头针，用于在地图上
 */
public final class MapOverlayView extends BaseSubView {
    /**
     * Every method first calls PatchProxy.proxy with this redirect. If a patch claims the call,
     * the body is skipped, or the patched result is returned instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Vertical gap in pixels between the bottom of the start image and the top of the overlay.
     * Both onDraw and getContentHeight use it, so the drawn layout matches the measured height.
     */
    public int spacing = SizeUtils.dp2px(5);
    public Paint paint;
    public Bitmap startPointBitmap;
    /**
     * When non-null, this is the resource id of the start image. onAttachedToWindow reads it, so a
     * custom image survives a detach and re-attach cycle.
     */
    public Integer bitmapOverlayRes;

    public Bitmap overlayBitmap;

    @Override
    public void init(Context context,
                     AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, patchRedirect, false, 2572, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        initPaint();

        // This is the default start image. A later non-null setMBitmapOverlayRes replaces it.
        startPointBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_location_starting_point);

        Drawable tempLoc = ContextCompat.getDrawable(context, R.drawable.shape_blue_location);
        overlayBitmap = drawableToBitmap(tempLoc);
    }

    public final Integer getMBitmapOverlayRes() {
        return bitmapOverlayRes;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Images recycled on an earlier detach are decoded again before the next draw.
        if (startPointBitmap != null && startPointBitmap.isRecycled()) {
            // The id falls back to the default only when no custom resource was set.
            int id = bitmapOverlayRes != null ? bitmapOverlayRes.intValue() : R.drawable.ic_location_starting_point;
            startPointBitmap = BitmapFactory.decodeResource(getResources(), id);
        }
        if (overlayBitmap != null && overlayBitmap.isRecycled()) {
            overlayBitmap = drawableToBitmap(ContextCompat.getDrawable(getContext(), R.drawable.shape_blue_location));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2574, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Recycling frees the pixel memory but keeps the field references. That is how
        // onAttachedToWindow detects the recycled state and decodes again.
        Bitmap bitmap = startPointBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        Bitmap bitmap2 = overlayBitmap;
        if (bitmap2 != null) {
            bitmap2.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 2576, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        if (startPointBitmap != null && canvas != null) {
            canvas.drawBitmap(startPointBitmap, 0, 0, paint);
        }

        if (overlayBitmap != null && canvas != null) {
            Bitmap bitmap = startPointBitmap;
            // The horizontal offset is computed in int arithmetic before the float cast. For
            // example, a 40 px start image and a 13 px overlay give (40 - 13) / 2 = 13, not 13.5.
            int width = bitmap.getWidth();
            Bitmap bitmap1 = overlayBitmap;
            // 覆盖图水平居中，画在起点图下方
            float startWidth = (float) ((width - bitmap1.getWidth()) / 2);
            Bitmap bitmap2 = startPointBitmap;
            // The overlay's top sits at the start image's height plus spacing. For example, a 48
            // px high image and 10 px spacing put it at y = 58.
            canvas.drawBitmap(overlayBitmap, startWidth, (float) (bitmap2.getHeight() + this.spacing), paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 2575, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both AT_MOST and UNSPECIFIED fall back to the content size, so an AT_MOST limit is not
        // applied.
        Integer widthMode = Integer.valueOf(MeasureSpec.getMode(widthMeasureSpec));
        Integer heightMode = Integer.valueOf(MeasureSpec.getMode(heightMeasureSpec));
        Integer widthSize = Integer.valueOf(MeasureSpec.getSize(widthMeasureSpec));
        Integer heightSize = Integer.valueOf(MeasureSpec.getSize(heightMeasureSpec));

        switch (widthMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                setMWidth$uicomponent_release(getContentWidth());
                break;
            case MeasureSpec.EXACTLY:
                // EXACTLY never shrinks below the content. With a content width of 40, an exact 30
                // gives 40 and an exact 60 gives 60.
                setMWidth$uicomponent_release(Math.max(widthSize, getContentWidth()));
                break;
        }

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                setMHeight$uicomponent_release(getContentHeight());
                break;
            case MeasureSpec.EXACTLY:
                setMHeight$uicomponent_release(Math.max(heightSize, getContentHeight()));
                break;

        }

        // Reports the sizes just stored in the base class through the setters above.
        setMeasuredDimension((int) getMWidth$uicomponent_release(), (int) getMHeight$uicomponent_release());
    }

    public final void setMBitmapOverlayRes(Integer value) {
        if (PatchProxy.proxy(new Object[]{value}, this, patchRedirect, false, 2569, new Class[]{Integer.class}, Void.TYPE).isSupported) {
            return;
        }
        bitmapOverlayRes = value;

        // A null value is only stored and the current bitmap stays. A non-null id is decoded at
        // once and a redraw is scheduled.
        if (value != null) {
            int id = value
                    .intValue();
            startPointBitmap = BitmapFactory.decodeResource(this.getResources(), id);
            invalidate();
        }
    }

    /**
     * 初始化画笔
     */
    public final void initPaint() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2573, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.paint = new Paint();
        Paint currentPaint = this.paint;
        if (currentPaint != null) {
            currentPaint.setAntiAlias(true);
        }
    }

    private int getContentWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2570, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int width = 0;
        if (startPointBitmap != null) {
            width = startPointBitmap.getWidth();
        }

        // Only the start image sets the width, because onDraw centres the overlay within that
        // width.
        return getPaddingStart() + width + getPaddingEnd();
    }

    private int getContentHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2571, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int startPillarHeight = 0;
        if (startPointBitmap != null) {
            startPillarHeight = startPointBitmap.getHeight();
        }
        // The spacing is counted even when one or both bitmaps are null.
        startPillarHeight += spacing;

        if (overlayBitmap != null) {
            startPillarHeight += overlayBitmap.getHeight();
        }

        // For example, a 48 px start image, 10 px spacing, a 12 px overlay and no padding give a
        // height of 70.
        return startPillarHeight + getPaddingTop() + getPaddingBottom();
    }

    public MapOverlayView(Context mContext) {
        this(mContext, null);
    }


    public MapOverlayView(Context mContext, AttributeSet attrs) {
        this(mContext, attrs, 0);
    }


    public MapOverlayView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
    }

    public final Bitmap drawableToBitmap(Drawable drawable) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 2577, new Class[]{Drawable.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }

        // A drawable that is not fully opaque keeps an alpha channel (ARGB_8888). An opaque one
        // uses the smaller RGB_565.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;

        //drawable.getIntrinsicWidth() 返回的是drawable的原生宽度
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                config);

        // The canvas writes straight into the new bitmap, so drawing the drawable fills it. The
        // drawable must report a positive intrinsic width and height, otherwise createBitmap
        // throws.
        Canvas canvas = new Canvas(bitmap);
        //作用：通过“setBounds();”来设置要绘制对象的边界
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // 绘制到canvas
        drawable.draw(canvas);
        return bitmap;
    }

}
