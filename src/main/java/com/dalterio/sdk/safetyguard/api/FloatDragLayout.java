/*
 * Container that lets one SafetyGuardView be dragged with ViewDragHelper and docks it to the left
 * or right edge on release. attachGuardView must run before any touch, because the drag callback
 * reads guardView without a null check. Touches pass through onInterceptTouchEvent and
 * onTouchEvent into the helper. The helper captures the guard only while the guard reports a
 * touch, clamps its position inside the padding, and on release chooses dockSide from fling speed
 * or position. The release also stores the top margin and gravity, and going idle pushes the side
 * back into the guard.
 */
package com.dalterio.sdk.safetyguard.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bralevex.library.log.LogUtil;
import androidx.customview.widget.ViewDragHelper;

public final class FloatDragLayout extends FrameLayout {

    // 1: docked to the left border, 2: docked to the right border.
    private int dockSide = 1;

    private ViewDragHelper dragHelper;
    private SafetyGuardView guardView;

    public FloatDragLayout(Context context) {
        this(context, null, 0);
    }

    public FloatDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper(context, attrs);
    }

    /**
     * This overload accepts only SafetyGuardView children; any other view is dropped without
     * error.
     */
    @Override
    public void addView(View child) {
        if (child instanceof SafetyGuardView)
            super.addView(child);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Keeps redrawing while the helper is still settling a view.
        if (null != dragHelper && dragHelper.continueSettling(true))
            invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();

        // On release or cancel the helper is reset and the event is not intercepted, so the shield
        // still receives it and can treat a short press as a click.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragHelper.cancel();
            return false;
        }

        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false after every event; helper exceptions are logged and swallowed.
        try {
            dragHelper.processTouchEvent(event);

        } catch (Exception e) {
            LogUtil.e("FloatDragLayout -> onTouchEvent -> DragHelper failed to processTouchEvent. ", e);
        }

        return false;
    }

    private void initDragHelper(Context context, final AttributeSet attrs) {
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            // minTop stays 0, and maxTop stays -1 until a capture computes the lowest allowed top.
            int minTop;
            int maxTop = -1;

            private int getShieldWidth() {
                return guardView.getShield().getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                if (child == guardView) {
                    // The left limit depends on the docked side. Docked left, the guard may not
                    // pass the padding; docked right, it may slide out by its full width. Example:
                    // padding 0, guard 300, shield 120 and layout 1080, docked right, give min
                    // -300 and max 1080 - 120 + 300 = 1260.
                    final int min;
                    if (guardView.getStickyBorderSide() == 1)
                        min = getPaddingLeft();
                    else
                        min = getPaddingLeft() - guardView.getWidth();

                    final int max = getWidth() - getShieldWidth() - min;

                    return Math.min(Math.max(left, min), max);
                }

                return left;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                if (child == guardView) {
                    final int min = getPaddingTop();
                    final int max = getHeight() - child.getHeight() - min;

                    return Math.min(Math.max(top, min), max);
                }

                return top;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }


            @Override
            public int getViewVerticalDragRange(View child) {
                return getHeight();
            }

            @Override
            public void onViewCaptured(View capturedChild, int pressedPointerId) {
                if (capturedChild == guardView) {
                    // This is the lowest top at which the captured guard still fits fully inside
                    // the layout.
                    maxTop = getHeight() - capturedChild.getHeight();
                }
            }

            @Override
            public void onViewDragStateChanged(int state) {
                // 0: idle, 1: dragging.
                if (state == 0) {
                    // Judge horizontal sticky position.
                    guardView.setSide(dockSide);
                    // Clearing the dragging flag shows the hint again and lets the delegate run
                    // its drag-finished step.
                    guardView.setDraggingStatus(false);

                } else if (state == 1) {
                    guardView.setDraggingStatus(true);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                if (releasedChild != guardView)
                    return;

                // A horizontal fling faster than 3400 px/s picks the side by its direction; a
                // slower release docks to the nearer half.
                if (Math.abs(xvel) > 3400)
                    if (xvel < -3400)
                        dockSide = 1;
                    else
                        dockSide = 2;
                else {
                    // Shift binds looser than subtraction, so left is compared with (width -
                    // childWidth) / 2. For example, 1080 and 200 give 440, so left 300 docks left.
                    boolean isLeft = releasedChild.getLeft() < getWidth() - releasedChild.getWidth() >> 1;
                    dockSide = isLeft ? 1 : 2;
                }

                int top = releasedChild.getTop();

                // 惯性滑动
                if (Math.abs(yvel) > 3400) {
                    // ve grows from 0 toward 1 with fling speed. A yvel of 6800 gives 0.5, and
                    // with maxTop 1600 the top moves by 0.5 * 800 = 400.
                    double ve = 1.0f -3400 / Math.abs(yvel);
                    if (yvel > 0)
                        // 向下飘出
                        top += ve * (maxTop >> 1);
                    else
                        // 向上飘出
                        top -= ve * (maxTop >> 1);
                }

                if (top < minTop)
                    top = minTop;
                else
                    top = Math.min(maxTop, top);

                // The result is kept as top margin and edge gravity in the existing params, so a
                // layout pass places the guard at that margin and edge.
                LayoutParams lp = (LayoutParams) guardView.getLayoutParams();
                lp.topMargin = top;
                if (dockSide == 1)
                    lp.gravity = Gravity.LEFT;
                else
                    lp.gravity = Gravity.RIGHT;

                invalidate();
            }

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Capture is allowed only for the guard, and only while it reports being touched;
                // the driver delegate sets that flag from touches on its shield.
                if (!guardView.isTouching())
                    return false;
                return child == guardView;
            }
        });
    }

    /**
     * Stores the single guard, applies its params and adds it; a second call throws
     * IllegalStateException.
     */
    public void attachGuardView(SafetyGuardView guardView, LayoutParams params) {
        checkNotAttached();
        this.guardView = guardView;
        this.guardView.setLayoutParams(params);
        addView(this.guardView);
    }

    private void checkNotAttached() throws IllegalStateException {
        if (null != guardView)
            throw new IllegalStateException("The drag child has been added already.");
    }
}
