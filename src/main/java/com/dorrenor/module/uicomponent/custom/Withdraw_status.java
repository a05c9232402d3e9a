/*
 * Draws a vertical three-step status indicator: three icons stacked at the left edge and, when
 * there is spare height, coloured vertical line segments near the horizontal centre between them.
 * init loads the unknown-state icon into all three slots. setStatus swaps each slot's icon and
 * line colour and then requests a redraw. onMeasure sizes the view from the current icons through
 * measureWidth and measureHeight, and onDraw lays everything out from the measured size. The icon
 * bitmaps and line colours are shared state: init and setStatus write them, and the measure and
 * draw passes read them.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dorrenor.module.uicomponent.R;

public class Withdraw_status extends View {

    /**
     * Each method first passes its call to PatchProxy.proxy with this redirect. When the result
     * reports isSupported, the method returns at once, with the proxied value where it has one,
     * and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    public Paint paint;
    /**
     * Line colours start as the success blue even though all three icons start as the unknown
     * icon; they only match the icons once setStatus has run.
     */
    public  int topLineColor = Color.rgb(16,142,233);
    public  int middleLineColor = Color.rgb(16,142,233);
    public  int bottomLineColor = Color.rgb(16,142,233);

    /**
     * Fixed colours that setStatus copies into the three line colour fields: grey for unknown,
     * blue for success, red for error.
     */
    public final int colorUnknown = Color.rgb(217,217,217);
    public final int colorSuccess = Color.rgb(16,142,233);
    public final int colorError = Color.rgb(255,59,48);

    public Bitmap topIcon;
    public Bitmap middleIcon;
    public Bitmap bottomIcon;
    public Context context;

    public Withdraw_status(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Withdraw_status(Context context) {
        super(context);
        init(context);
    }

    /**
     * Both constructors call this, so every instance has a Paint, a Context and all three icon
     * fields assigned before measuring or drawing, which read the icons without checks.
     */
    public final void init(Context context){
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 2616, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        paint = new Paint();
        this.context = context;
        //默认
        topIcon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.withdraw_status_unknow);
        middleIcon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.withdraw_status_unknow);
        bottomIcon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.withdraw_status_unknow);
    }


    /**
     * Per-slot state passed to setStatus; each value picks both a drawable and a line colour.
     */
    public enum STATUS{
        unknow,
        successed,
        error;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Each of the three arguments is handled on its own. A null argument matches no branch, so
     * that slot keeps its previous icon and colour. Every call decodes fresh bitmaps from
     * resources, even when a state is unchanged.
     */
    public void setStatus(STATUS status_top,STATUS status_middle,STATUS status_bottom){
        if (PatchProxy.proxy(new Object[]{status_top,status_middle,status_bottom}, this, patchRedirect, false, 2617, new Class[]{STATUS.class, STATUS.class, STATUS.class}, Void.TYPE).isSupported) {
            return;
        }
        if (status_top == STATUS.unknow){
            topIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.withdraw_status_unknow);
            topLineColor = colorUnknown;
        }else if (status_top == STATUS.error){
            topIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.withdraw_status_error);
            topLineColor = colorError;
        }else if (status_top == STATUS.successed){
            topIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.withdraw_status_ok);
            topLineColor = colorSuccess;
        }

        if (status_middle == STATUS.unknow){
            middleIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.withdraw_status_unknow);
            middleLineColor = colorUnknown;
        }else if (status_middle == STATUS.error){
            middleIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.withdraw_status_error);
            middleLineColor = colorError;
        }else if (status_middle == STATUS.successed){
            middleIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.withdraw_status_ok);
            middleLineColor = colorSuccess;
        }

        if (status_bottom == STATUS.unknow){
            bottomIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.withdraw_status_unknow);
            bottomLineColor = colorUnknown;
        }else if (status_bottom == STATUS.error){
            bottomIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.withdraw_status_error);
            bottomLineColor = colorError;
        }else if (status_bottom == STATUS.successed){
            bottomIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.withdraw_status_ok);
            bottomLineColor = colorSuccess;
        }

        //重绘
        invalidate();
    }

    /**
     * Picks the final width from the content width pWidth. EXACTLY returns the spec size,
     * UNSPECIFIED returns the larger of content and spec size, and AT_MOST returns the content
     * width plus left and right padding. For example, pWidth 40 with padding 8 and 8 under AT_MOST
     * gives 56.
     */
    public final int measureWidth(int pWidth, int pWidthMeasureSpec) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(pWidth), new Integer(pWidthMeasureSpec)}, this, patchRedirect, false, 2620, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int result = pWidth;
        int specMode = MeasureSpec.getMode(pWidthMeasureSpec);
        int specSize = MeasureSpec.getSize(pWidthMeasureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(pWidth, specSize);
                break;
            case MeasureSpec.AT_MOST:
                result = pWidth + getPaddingLeft() + getPaddingRight();
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    /**
     * Same rules as measureWidth on the vertical axis, with top and bottom padding added under
     * AT_MOST.
     */
    public final int measureHeight(int pHeight, int pHeightMeasureSpec) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(pHeight), new Integer(pHeightMeasureSpec)}, this, patchRedirect, false, 2619, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int result = pHeight;
        int specMode = MeasureSpec.getMode(pHeightMeasureSpec);
        int specSize = MeasureSpec.getSize(pHeightMeasureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(pHeight, specSize);

                break;
            case MeasureSpec.AT_MOST:
                result = pHeight + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 2618, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Content width is the widest of the three icons and content height is their stacked
        // heights, with no room reserved for lines; lines only appear when the parent grants extra
        // height.
        int result_width = Math.max(topIcon.getWidth(),middleIcon.getWidth());
        result_width = Math.max(result_width,bottomIcon.getWidth());

        int result_height = topIcon.getHeight() + middleIcon.getHeight() + bottomIcon.getHeight();

        setMeasuredDimension(measureWidth(result_width, widthMeasureSpec), measureHeight(result_height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 2621, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // The top icon sits at the top-left corner, the middle icon is vertically centred and the
        // bottom icon touches the bottom edge, all at x = 0.
        canvas.drawBitmap(topIcon,0,0,paint);
        canvas.drawBitmap(middleIcon,0,height/2 - middleIcon.getHeight()/2,paint);
        canvas.drawBitmap(bottomIcon,0,height - bottomIcon.getHeight(),paint);

        //计算线条长度
        int remain_height = height - topIcon.getHeight() - middleIcon.getHeight() - bottomIcon.getHeight();
        // Lines are skipped unless the free height is more than 40 pixels beyond the three icons.
        // remain_height is therefore at least 41 below, so line_height is at least 10.
        if (height <= topIcon.getHeight() + middleIcon.getHeight() + bottomIcon.getHeight() + 40){
            return;
        }

        // With height 300 and three 40-pixel icons, remain_height is 180 and line_height 45. That
        // gives segments from 40 to 85 and 85 to 130 in the top colour, 170 to 215 in the middle
        // colour, and 215 to 260 in the bottom colour.
        int line_height = remain_height / 4;

        //绘制周线条
        paint.setStrokeWidth(5);
        paint.setColor(topLineColor);

        // All segments share one x, two pixels left of the horizontal centre, and are drawn with a
        // 5-pixel stroke.
        int leftX = width / 2 - 2;
        int line1_top = topIcon.getHeight();
        int line1_bottom = line1_top + line_height;

        int line2_top = line1_bottom + line_height;
        int line2_bottom = line2_top + middleIcon.getHeight();

        int line3_top = line2_bottom + line_height;
        int line3_bottom = line3_top + line_height;

        // The two segments above the middle icon both use the top colour; the one below it uses
        // the middle colour and the last one the bottom colour.
        canvas.drawLine(leftX,line1_top,leftX,line1_bottom,paint);

        paint.setColor(topLineColor);
        canvas.drawLine(leftX,line1_bottom,leftX,line2_top,paint);

        paint.setColor(middleLineColor);
        canvas.drawLine(leftX,line2_bottom,leftX,line3_top,paint);

        paint.setColor(bottomLineColor);
        canvas.drawLine(leftX,line3_top,leftX,line3_bottom,paint);
    }
}
