/*
 * Lays out a row whose inner content can be dragged right and then either settles open or springs
 * back on release. Touch events are routed to a ViewDragHelper bound to the move_layout child,
 * which clamps drags to non-negative left positions and records the last left value. onLayout
 * fixes the start and end points from the first child, and computeScroll drives the settle
 * animation frame by frame. A release past the fraction of the width set by moveRatio settles at
 * the end point and notifies the listener.
 */
package com.dorrenor.widget.slide;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenor.widget.R;
import androidx.customview.widget.ViewDragHelper;

public class SlideRightViewFixed extends LinearLayout {
    private Point startPosition = new Point();
    private Point endPosition = new Point();
    private ViewDragHelper dragHelper;
    private OnReleasedListener releasedListener;

    private View contentView;
    private TextView optionText;

    //记录手指抬起时，View的左侧位置
    private int capturedLeft;
    //滑动距离比例
    private float moveRatio = 0.4f;

    public SlideRightViewFixed(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.slide_right_child, this);

        View moveLayout = findViewById(R.id.move_layout);
        dragHelper = ViewDragHelper.create((ViewGroup) moveLayout, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Records the unclamped left so onViewReleased can compare it with the threshold;
                // clamping at 0 blocks leftward drags but leaves rightward drags unbounded.
                capturedLeft = left;
                return Math.max(0, left);
            }

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return true;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // The threshold is this view's width times moveRatio. At width 1000 and ratio 0.4,
                // a release at left 450 settles open and fires the listener, while a release at
                // 300 springs back.
                if (capturedLeft > getWidth() * moveRatio) {
                    dragHelper.settleCapturedViewAt(endPosition.x, endPosition.y);
                    invalidate();
                    if (releasedListener != null) {
                        releasedListener.onReleased();
                    }
                } else {
                    dragHelper.settleCapturedViewAt(startPosition.x, startPosition.y);
                    invalidate();
                }

                // Reset so a later release without a new drag does not reuse the old position.
                capturedLeft = 0;
                super.onViewReleased(releasedChild, xvel, yvel);
            }
        });
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling moves the view one step; invalidating while it returns true keeps
        // frames coming until the settle ends.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = this.getChildAt(0);
        TextView tvRightMsg = findViewById(R.id.tv_right_msg);
        optionText = findViewById(R.id.tv_option);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The end point is the first child's right edge, so a settled drag moves the view's left
        // to where that edge was.
        startPosition.x = contentView.getLeft();
        startPosition.y = contentView.getTop();
        endPosition.x = contentView.getRight();
        endPosition.y = contentView.getTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always true, so this view keeps receiving the rest of the gesture after the down event.
        return true;
    }

    public void setMoveRatio(float moveRatio) {
        // Values outside the open range from 0 to 1 are ignored, and the previous ratio is kept.
        if (moveRatio > 0 && moveRatio < 1) {
            this.moveRatio = moveRatio;
        }
    }

    public void setOnReleasedListener(OnReleasedListener releasedListener) {
        this.releasedListener = releasedListener;
    }

    public void setOption(String option) {
        // optionText is assigned in onFinishInflate, so call this only after inflation; null
        // leaves the current text.
        if (null != option) {
            optionText.setText(option);
        }
    }

    public interface OnReleasedListener {
        void onReleased();
    }
}
