/*
 * A horizontal layout that inflates its own child layout and lets the user drag a view rightward.
 * On release, the drag either settles the view at the right edge and notifies a listener, or
 * settles it back to where it started. Touches reach the ViewDragHelper through
 * onInterceptTouchEvent and onTouchEvent. computeScroll then moves the settle animation forward
 * one frame at a time. onLayout records both settle targets from the first child's bounds.
 */
package com.dorrenor.module.basecommon.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenor.module.basecommon.R;

import androidx.customview.widget.ViewDragHelper;

public class SlideRightViewFixed extends LinearLayout {
    public ViewDragHelper dragHelper;
    /**
     * Settle target for a release at or below the threshold; it and rightTopPoint are refilled on
     * every layout pass.
     */
    public Point leftTopPoint = new Point();
    public Point rightTopPoint = new Point();
    public View childView;
    /**
     * Holds the unclamped left value last proposed during a drag, and is read only when the view
     * is released.
     */
    public int leftPosition;
    /**
     * Fraction of this view's width the drag must pass. With a width of 1000 and 0.4, a release at
     * left 401 settles right, while one at 400 goes back.
     */
    public float moveRatio = 0.4f;
    public ViewGroup moveLayout;
    public TextView optionView;
    public SlideRightViewFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the children first, so the findViewById call
        // on the next line can find move_layout.
        LayoutInflater.from(context).inflate(R.layout.slide_right_child, this);
        moveLayout = findViewById(R.id.move_layout);
        // The helper's parent is moveLayout, so only children of moveLayout are moved.
        dragHelper = ViewDragHelper.create(moveLayout, 1.0f, new ViewDragHelper.Callback() {

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // A leftward drag stores a negative value here, which always falls below the
                // positive threshold, so the release returns the view.
                leftPosition = left;
                // 只允许向右拖动
                return Math.max(0, left);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // 超过比例阈值则滑到右侧并回调，否则回到原位
                if (leftPosition > getWidth() * moveRatio) {
                    dragHelper.settleCapturedViewAt(rightTopPoint.x, rightTopPoint.y);
                    // The invalidate call starts the computeScroll loop that animates the settle.
                    SlideRightViewFixed.this.invalidate();
                    if (releasedListener != null) {
                        releasedListener.onReleased();
                    }
                } else {
                    dragHelper.settleCapturedViewAt(leftTopPoint.x, leftTopPoint.y);
                    SlideRightViewFixed.this.invalidate();
                }
                // Resetting the value means a later release with no new drag settles back instead
                // of reusing an old position.
                leftPosition = 0;
                super.onViewReleased(releasedChild, xvel, yvel);
            }

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Any touched child of moveLayout can be captured.
                return true;
            }
        });
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Keeps redrawing every frame for as long as dragHelper.continueSettling(true) returns true.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs before the first layout, so onLayout can read childView's bounds.
        childView = getChildAt(0);
        childView = getChildAt(0);
        TextView msgView = findViewById(R.id.tv_right_msg);
        optionView = findViewById(R.id.tv_option);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        leftTopPoint.x = childView.getLeft();
        leftTopPoint.y = childView.getTop();
        // The right edge becomes the settled left x. A child spanning 0 to 300 is settled with its
        // left at 300, beside its original place.
        rightTopPoint.x = childView.getRight();
        rightTopPoint.y = childView.getTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
       dragHelper.processTouchEvent(event);
        // Returning true keeps the later events of the gesture coming to this view.
        return true;
    }

    public void setMoveRatio(float moveRatio) {
        // Values outside the open range (0, 1), including 0 and 1, are ignored and the previous
        // ratio stays.
        if (moveRatio > 0 && moveRatio < 1){
            this.moveRatio = moveRatio;
        }
    }
    public OnReleasedListener releasedListener;

    public void setOnReleasedListener(OnReleasedListener releasedListener) {
        this.releasedListener = releasedListener;
    }

    public interface OnReleasedListener {
        void onReleased();
    }

    public void setOption(String msg) {
        // A null message leaves the current option text unchanged.
        if (msg != null) {
            optionView.setText(msg);
        }
    }
}
