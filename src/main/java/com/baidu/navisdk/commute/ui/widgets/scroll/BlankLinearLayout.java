package com.baidu.navisdk.commute.ui.widgets.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 填充顶部空白区域的 LinearLayout
 *
 */
public class BlankLinearLayout extends LinearLayout {

    private int minHeight;


    public BlankLinearLayout(Context context) {
        super(context);
    }


    public BlankLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public BlankLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive minHeight forces an EXACTLY height, so it replaces the parent's height
        // constraint instead of only setting a lower limit.
        if (minHeight > 0) {
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(minHeight, View.MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 设置该布局的最小高度
     *
     * @param height 高度值
     */
    public void setMinHeight(int height) {
        // Zero or a negative height clears the override and measuring goes back to the parent's
        // spec. A positive value also updates the measured size at once, and either way a layout
        // pass is requested so the new height is applied.
        this.minHeight = height;
        if (height > 0) {
            setMeasuredDimension(getMeasuredWidth(), height);
        }
        requestLayout();
    }

}
