package com.dorrenor.module.basecommon.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dorrenor.module.basecommon.R;

/**
 * 右滑操作控件：右滑过阈值后回调 OnReleasedListener，右侧可显示一条附加信息（如车费）。
 */
public class SlideRightView extends SlideRightViewFixed {

    public SlideRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnReleasedListener extends SlideRightViewFixed.OnReleasedListener {
    }

    /**
     * Shows the text at the right of the slider; null or empty hides it.
     */
    public void setRightMsg(String msg) {
        TextView msgView = findViewById(R.id.tv_right_msg);
        if (msgView == null) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            msgView.setText("");
            msgView.setVisibility(View.GONE);
        } else {
            msgView.setText(msg);
            msgView.setVisibility(View.VISIBLE);
        }
    }

    public void clearRightMsg() {
        setRightMsg(null);
    }

    /**
     * Puts the slider back at its start: a running drag or settle stops, and the next layout pass
     * places the dragged child where its layout puts it.
     */
    public void reset() {
        dragHelper.abort();
        moveLayout.requestLayout();
        invalidate();
    }
}
