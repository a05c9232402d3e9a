/*
 * Implements a two-position sliding panel on top of NestedScrollView. An inflated blank area sits
 * above the content, and the scroll offset snaps between 0 (BOTTOM, where only
 * bottomStatusContentHeight of content shows) and topStatusContentHeight minus
 * bottomStatusContentHeight (TOP). Direct drags finish in onTouchEvent, and scrolls coming from an
 * inner scrolling child finish in onNestedPreFling or onStopNestedScroll. With snapping on, each
 * of these paths picks the next state through calculateNextStatus2 and moves there with
 * animateToStatus. Smooth moves go through the overridden fling, which drives the parent's private
 * scroller by reflection and pins its end point to the target. scrollTo clamps requested offsets
 * to the two snap values, and a LayoutRefreshEvent received while attached re-lays out the panel
 * and re-applies the TOP offset.
 */
package com.baidu.navisdk.commute.ui.widgets.scroll;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.baidu.baidumaps.common.util.ScreenUtils;
import com.baidu.navisdk.commute.R;
import com.baidu.navisdk.framework.AppRuntime;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.MessageCenterImpl;
import com.baidu.navisdk.framework.message.bean.LayoutRefreshEvent;
import com.baidu.navisdk.model.datastruct.ScrollStatus;
import com.baidu.navisdk.util.common.LogUtil;
import com.bralevex.library.log.view.ViewUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public class CommuteScrollView extends NestedScrollView implements MessageCenter.MessageListener {

    /**
     * Gates interaction: when false, onTouchEvent consumes nothing and onStartNestedScroll refuses
     * every nested scroll.
     */
    protected boolean scrollAvailable = true;

    /**
     * Snap state the panel is in or moving toward. animateToStatus sets it before the move starts,
     * and calculateNextStatus2 branches on it.
     */
    private ScrollStatus status = ScrollStatus.BOTTOM;

    /**
     * Created lazily for each direct-touch gesture by ensureVelocityTracker and recycled on
     * ACTION_UP, ACTION_CANCEL or detach, so null means no gesture is being tracked.
     */
    private VelocityTracker velocityTracker;
    private OnScrollViewTouchListener onScrollViewTouchListener;
    /**
     * Records whether the current gesture's ACTION_DOWN landed in the blank area.
     * isTouchInsideView sets it on down and clears it on up.
     */
    private boolean touchInsideBlank = false;
    /**
     * Both views are looked up in the inflated layout by initView. onMeasure uses blankLayout
     * without a null check, so it relies on initView having found it.
     */
    private BlankLinearLayout blankLayout;
    private LinearLayout contentLayout;

    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * Height of content left visible in the BOTTOM state. onMeasure sizes the blank area as screen
     * height minus this value, so at offset 0 exactly this much content is on screen.
     */
    private int bottomStatusContentHeight;

    /**
     * Height of content visible in the TOP state. The TOP scroll offset is this value minus
     * bottomStatusContentHeight; for example, 900 and 300 give 600.
     */
    private int topStatusContentHeight;

    private ScrollChangeListener scrollChangeListener;
    /**
     * Cached by computeVerticalScrollRange and onLayout so that onScrollChanged can detect the far
     * edge at scrollRange minus contentHeight.
     */
    private int scrollRange = 0;
    private int contentHeight = 0;

    private FlingDistanceCalculator flingDistanceCalculator;

    /**
     * Cached reflective handles to NestedScrollView's private scroller and its last-scroller-Y
     * bookkeeping. findField looks each one up once, and a missing field stays null, which makes
     * fling fall back to super.
     */
    private Field scrollerField;
    private Field lastScrollerYField;

    /**
     * Set by onNestedPreFling so that the following onStopNestedScroll knows a snap target was
     * already chosen and skips its own snap.
     */
    private boolean isStartNestFling = false;

    /**
     * True selects snapping between BOTTOM and TOP. False makes fling delegate to NestedScrollView
     * and turns off snapping after touch and nested scrolls.
     */
    private boolean pageScrollEnabled = true;

    public CommuteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommuteScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Stops any running fling by calling abortAnimation on the parent's scroller through
     * reflection. Reflection failures are only logged, and the fling keeps running.
     */
    private void abortScroller() {
        try {
            if (scrollerField == null) {
                scrollerField = findField(this, "mScroller");
            }
            Object scroller = null;
            if (scrollerField != null) {
                scroller = scrollerField.get(this);
            }
            if (scroller == null) {
                return;
            }
            scroller.getClass().getMethod("abortAnimation").invoke(scroller);
        } catch (IllegalAccessException e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException("CommuteScrollView abortAnimation IllegalAccessException!", e);
            }
        } catch (NoSuchMethodException e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException("CommuteScrollView abortAnimation NoSuchMethodException!", e);
            }
        } catch (InvocationTargetException e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException("CommuteScrollView abortAnimation InvocationTargetException!", e);
            }
        }
    }

    /**
     * Measured from the application-wide context rather than this view's context. It sets the
     * minimum heights of both the blank area and the content.
     */
    private int getScreenHeight() {
        return ScreenUtils.getViewScreenHeight(AppRuntime.getInstance().getContext());
    }

    /**
     * Halfway offset between BOTTOM and TOP, which calculateNextStatus2 uses as its position
     * threshold. A TOP value of 600 (or 601, by integer division) gives 300.
     */
    private int getScrollToMiddleValue() {
        return (getScrollToTopValue() - getScrollToBottomValue()) / 2;
    }

    private int getScrollToTopValue() {
        return topStatusContentHeight - bottomStatusContentHeight;
    }

    /**
     * Repeats NestedScrollView's own range computation, including the extra range while
     * over-scrolled. It then replaces that with the blank height plus the height of
     * contentLayout's second child whenever that sum is positive, and caches the chosen value in
     * scrollRange.
     */
    @Override
    public int computeVerticalScrollRange() {
        final int count = getChildCount();
        final int contentHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        if (count == 0) {
            return contentHeight;
        }

        int scrollRange = getChildAt(0).getBottom();
        final int scrollY = getScrollY();
        final int overscrollBottom = Math.max(0, scrollRange - contentHeight);
        // Over-scroll widens the range: at scrollY -40 the range grows by 40, and past the bottom
        // limit it grows by the overshoot.
        if (scrollY < 0) {
            scrollRange -= scrollY;
        } else if (scrollY > overscrollBottom) {
            scrollRange += scrollY - overscrollBottom;
        }

        this.scrollRange = scrollRange;
        int range2 = 0;
        if (blankLayout != null) {
            range2 += blankLayout.getMeasuredHeight();
            if (contentLayout != null && contentLayout.getChildAt(1) != null) {
                range2 += contentLayout.getChildAt(1).getMeasuredHeight();
            }
        }
        if (range2 > 0) {
            this.scrollRange = range2;
        }
        return this.scrollRange;
    }

    /**
     * Lands flings on a snap offset. With page scrolling on, the parent's scroller is driven
     * directly with its final Y bounds collapsed to one value: the TOP offset for positive
     * velocity, 0 otherwise. A missing field or an access failure falls back to NestedScrollView's
     * free fling.
     */
    @Override
    public void fling(int velocityY) {
        if (!pageScrollEnabled) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("CommuteScrollView", "fling() --> 1 --> velocityY = " + velocityY);
            }
            super.fling(velocityY);
            return;
        }
        if (scrollerField == null) {
            scrollerField = findField(this,"mScroller");
        }
        if (lastScrollerYField == null) {
            lastScrollerYField = findField(this, "mLastScrollerY");
        }
        OverScroller scroller = null;
        try {
            Object obj = null;
            if (scrollerField != null) {
                obj = scrollerField.get(this);
            }
            if (obj instanceof OverScroller) {
                scroller = (OverScroller) obj;
            }
        } catch (IllegalAccessException e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException("CommuteScrollView fling  IllegalAccessException!", e);
            }
            if (LogUtil.LOGGABLE) {
                LogUtil.e("CommuteScrollView", "fling() --> 2 --> velocityY = " + velocityY);
            }
            super.fling(velocityY);
            return;
        }
        if (scroller != null && lastScrollerYField != null) {
            try {
                int childCount = getChildCount();
                if (childCount > 0) {
                    // Starts a non-touch nested scroll, as NestedScrollView does before its own
                    // fling, so the parent chain can take part in the motion.
                    startNestedScroll(View.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
                    int minY = Integer.MIN_VALUE;
                    int maxY = Integer.MAX_VALUE;
                    if (pageScrollEnabled) {
                        if (velocityY > 0) {
                            minY = getScrollToTopValue();
                            maxY = getScrollToTopValue();
                        } else {
                            minY = 0;
                            maxY = 0;
                        }
                    }
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("CommuteScrollView", "fling() --> getScrollX = " + getScrollX() + ", getScrollY = " + getScrollY() + " velocityY = " + velocityY + ", minY = " + minY + ", maxY = " + maxY);
                    }
                    // With minY equal to maxY the scroller settles on that single value whatever
                    // the speed. For example, velocity 3000 from scrollY 250 with a TOP value of
                    // 600 ends at 600.
                    scroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, minY, maxY, 0, 0);
                    // Resetting this lets NestedScrollView's computeScroll measure each step's
                    // delta from the current offset rather than from a stale earlier fling.
                    lastScrollerYField.set(this, getScrollY());
                    ViewUtils.postInvalidateOnAnimation(this);
                }
            } catch (IllegalAccessException e2) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.printException("CommuteScrollView fling  IllegalAccessException!", e2);
                }
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("CommuteScrollView", "fling() --> 3 --> velocityY = " + velocityY);
                }
                super.fling(velocityY);
            }
        } else {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("CommuteScrollView", "fling() --> 4 --> velocityY = " + velocityY);
            }
            super.fling(velocityY);
        }
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    /**
     * Equals the TOP offset because the BOTTOM offset is 0. onStartNestedScroll requires scrollY
     * to match it exactly.
     */
    public int getMaxScrollVal() {
        return getScrollToTopValue() - getScrollToBottomValue();
    }

    @Override
    public int getNestedScrollAxes() {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteScrollView", "getNestedScrollAxes");
        }
        return super.getNestedScrollAxes();
    }

    public ScrollStatus getStatus() {
        return status;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes to LayoutRefreshEvent, which is delivered to onEvent, only while attached.
        // onDetachedFromWindow removes the subscription.
        MessageCenter.getInstance().register(this, LayoutRefreshEvent.class, new Class[0]);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((MessageCenterImpl) MessageCenter.getInstance()).unregister(this);
        // Also releases a tracker left over from a gesture that detach interrupted.
        recycleVelocityTracker();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteScrollView", "onInterceptTouchEvent() --> event = " + ev);
        }
        // Blank callbacks fire when there is no blankLayout or when isTouchInsideView does not
        // report the touch inside it. isTouchInsideView also updates touchInsideBlank, so it runs
        // on every intercepted event.
        boolean isTouchInsideBlank = blankLayout == null || !isTouchInsideView(ev, blankLayout);
        if (isTouchInsideBlank && onScrollViewTouchListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onScrollViewTouchListener.onBlankTouchDown();
                    break;
                case MotionEvent.ACTION_UP:
                    onScrollViewTouchListener.onBlankTouchUp();
                    break;
                default:
                    break;
            }
        }
        // Content callbacks fire for every down and up that passes through here, whatever the
        // blank check decided.
        if (onScrollViewTouchListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onScrollViewTouchListener.onContentTouchDown();
                    break;
                case MotionEvent.ACTION_UP:
                    onScrollViewTouchListener.onContentTouchUp();
                    break;
                default:
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Stores this view's own height only when the bounds change. onScrollChanged pairs it with
        // scrollRange.
        if (changed) {
            contentHeight = b - t;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int screenHeight = getScreenHeight();
        int bottom = bottomStatusContentHeight;
        // Sizes the blank area to screen height minus the BOTTOM content height, so at offset 0
        // only the bottom part of the content is on screen. For example, 2000 minus 300 gives
        // 1700.
        blankLayout.setMinHeight(screenHeight - bottom);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If measuring the children changed bottomStatusContentHeight, the blank minimum is
        // recomputed and measurement runs once more, so the new value applies in this same pass.
        if (bottom != bottomStatusContentHeight) {
            blankLayout.setMinHeight(screenHeight - bottomStatusContentHeight);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            bottom = bottomStatusContentHeight;
        }
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteScrollView", "onMeasure() --> widthMeasureSpec = " + widthMeasureSpec + ", heightMeasureSpec = " + heightMeasureSpec + ", bottom = " + bottom + ", screenHeight = " + screenHeight);
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteScrollView", "onNestedFling() --> target = " + target + ", velocityX = " + velocityX + ", velocityY = " + velocityY + ", consumed = " + consumed);
        }
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteScrollView", "onNestedPreFling() --> target = " + target + ", velocityX = " + velocityX + ", velocityY = " + velocityY);
        }
        // Marks that this fling decided the outcome, so onStopNestedScroll does not snap again.
        isStartNestFling = true;
        // The panel takes the fling only when the inner target is at its top or the panel is at
        // BOTTOM. Otherwise the call passes to super.
        if (target.getScrollY() == 0 || status == ScrollStatus.BOTTOM) {
            if (pageScrollEnabled) {
                // Nested fling velocity is positive when content moves up, the opposite of
                // VelocityTracker's sign. It is negated to match what calculateNextStatus2 gets
                // from onTouchEvent.
                int velocityYInt = -(int) velocityY;
                ScrollStatus updatedStatus = calculateNextStatus2(velocityYInt, getScrollY());
                if (updatedStatus != ScrollStatus.NULL) {
                    animateToStatus(updatedStatus, true, velocityYInt);
                }
            } else {
                int scrollDistance;
                // Without snapping, the fling aims at the near edge: a negative velocity travels
                // back to 0, otherwise up to the TOP offset. The speed is the larger of the given
                // speed and the speed needed for that distance, plus 500, with the sign restored.
                // For example, -800 at scrollY 400 gives -(max(800, need(400)) + 500).
                if (velocityY < 0) {
                    scrollDistance = getScrollY();
                } else {
                    scrollDistance = getMaxScrollVal() - getScrollY();
                }
                int needVelocity = flingDistanceCalculator.computeFlingDistance(scrollDistance);
                int finalVelocity = (int) Math.max(Math.abs(velocityY), Math.abs(needVelocity));
                finalVelocity = finalVelocity + 500;
                if (velocityY < 0) {
                    finalVelocity = -finalVelocity;
                }
                CommuteScrollView.this.fling(finalVelocity);
            }
            // Returning true consumes the fling, so the inner target does not fling as well.
            return true;
        } else {
            return super.onNestedPreFling(target, velocityX, velocityY);
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteScrollView", "onNestedPreScroll() --> target = " + target + ", dx = " + dx + ", dy = " + dy + ", consumed = " + Arrays.toString(consumed));
        }
        // Takes the whole dy in two cases: scrolling toward TOP while still below the TOP offset,
        // or scrolling down while the inner target cannot scroll further up. For example, at
        // scrollY 200 with TOP 600 and dy 30, the panel moves to 230 and the child gets nothing.
        boolean scrollUpdate = dy > 0 && getScrollY() < getScrollToTopValue();
        boolean hideUpdate = dy < 0 && getScrollY() >= 0 && !target.canScrollVertically(-1);
        if (scrollUpdate || hideUpdate) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("CommuteScrollView", "onNestedPreScroll() --> scroll scrollview!");
            }
            // scrollBy passes through the overridden scrollTo, so the offset stays between 0 and
            // the TOP value.
            scrollBy(0, dy);
            consumed[1] = dy;
        }
        super.onNestedPreScroll(target, dx, dy, consumed);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteScrollView", "onNestedScroll() --> target = " + target + ", dxConsumed = " + dxConsumed + ", dyConsumed = " + dyConsumed + ", dxUnconsumed = " + dxUnconsumed + ", dyUnconsumed = " + dyUnconsumed);
        }
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteScrollView", "onNestedScrollAccepted() --> child = " + child + ", target = " + target + ", axes = " + axes);
        }
        super.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener hears every offset change first. Reaching 0 or the cached far edge then
        // aborts the scroller; for example, scrollRange 2600 and contentHeight 2000 put the edge
        // at 600.
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrolled(t);
        }
        boolean scrollToEdge = scrollRange - contentHeight == t;
        if(t == 0 || scrollToEdge){
            abortScroller();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteScrollView", "onStartNestedScroll() --> child = " + child + ", target = " + target + ", axes = " + axes + ", scrollAvailable = " + scrollAvailable);
        }
        if (!scrollAvailable) {
            return false;
        }
        // Nested scrolls are accepted only when the panel sits exactly at the TOP offset; any
        // other offset refuses them.
        if (getScrollY() != getMaxScrollVal()) {
            return false;
        }
        return super.onStartNestedScroll(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(View target) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteScrollView", "onStopNestedScroll() --> target = " + target + ", isStartNestFling = " + isStartNestFling);
        }
        // If a pre-fling already snapped, only the flag is cleared. Otherwise, with snapping on,
        // the panel snaps by position alone with zero velocity.
        if (isStartNestFling) {
            isStartNestFling = false;
        } else {
            if (pageScrollEnabled) {
                ScrollStatus updatedStatus = calculateNextStatus2(0, getScrollY());
                if (updatedStatus != ScrollStatus.NULL) {
                    animateToStatus(updatedStatus, true);
                }
            }
        }
        super.onStopNestedScroll(target);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteScrollView", "onTouchEvent() --> scrollAvailable = " + scrollAvailable + ", event = " + event);
        }
        // Returning false leaves the event unconsumed by this view.
        if (!scrollAvailable) {
            return false;
        }
        int action = event.getAction();
        // Content callbacks fire before the blank check, so they are heard even for touches in the
        // blank area. The blank callbacks below fire only for touches outside it.
        if (onScrollViewTouchListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onScrollViewTouchListener.onContentTouchDown();
                    break;
                case MotionEvent.ACTION_UP:
                    onScrollViewTouchListener.onContentTouchUp();
                    break;
                default:
                    break;
            }
        }
        // Touches inside the blank area stop here, so they never reach velocity tracking or
        // NestedScrollView.
        boolean isTouchInsideBlank = blankLayout != null && isTouchInsideView(event, blankLayout);
        if (isTouchInsideBlank) {
            return false;
        }
        if (onScrollViewTouchListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onScrollViewTouchListener.onBlankTouchDown();
                    break;
                case MotionEvent.ACTION_UP:
                    onScrollViewTouchListener.onBlankTouchUp();
                    break;
                default:
                    break;
            }
        }
        ensureVelocityTracker();
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                break;
            // On lift with snapping on, the speed in pixels per second, capped at
            // maxFlingVelocity, picks the next state. The event is consumed and not passed to
            // super, so NestedScrollView does not start its own fling.
            case MotionEvent.ACTION_UP: {
                if (pageScrollEnabled) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int initialVelocity = (int) velocityTracker.getYVelocity();
                    ScrollStatus updatedStatus = calculateNextStatus2(initialVelocity, getScrollY());
                    if (updatedStatus != ScrollStatus.NULL) {
                        animateToStatus(updatedStatus, true, initialVelocity);
                    }
                    recycleVelocityTracker();
                    return true;
                } else {
                    recycleVelocityTracker();
                }
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteScrollView", "scrollTo --> x = " + x + ", y = " + y + ", getScrollToBottomValue() = " + getScrollToBottomValue() + ", getScrollToTopValue() = " + getScrollToTopValue());
        }
        // Clamps requested offsets to the range 0 to the TOP offset: with TOP 600, 700 becomes 600
        // and -20 becomes 0. If the TOP value is below 0, the second clamp wins and y ends at that
        // negative value.
        if (y < getScrollToBottomValue()) {
            y = getScrollToBottomValue();
        }
        if (y > getScrollToTopValue()) {
            y = getScrollToTopValue();
        }
        super.scrollTo(x, y);
    }

    public void setBottomStatusContentHeight(int bottomStatusContentHeight) {
        // Takes effect at the next measure; nothing here requests a layout.
        this.bottomStatusContentHeight = bottomStatusContentHeight;
    }

    public void setEnablePageScrollStatus(boolean enablePageScrollStatus) {
        pageScrollEnabled = enablePageScrollStatus;
    }

    public void setOnScrollViewTouchListener(OnScrollViewTouchListener onScrollViewTouchListener) {
        this.onScrollViewTouchListener = onScrollViewTouchListener;
    }

    public void setScrollAvailable(boolean scrollAvailable) {
        this.scrollAvailable = scrollAvailable;
    }

    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    public void setStatus(ScrollStatus status) {
        // Changes the state without moving the view or notifying the listener, unlike
        // animateToStatus.
        this.status = status;
    }

    public void setTopStatusContentHeight(int topStatusContentHeight) {
        this.topStatusContentHeight = topStatusContentHeight;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Inflates the panel layout into this view and caches its blank and content containers. The
     * layout must contain ll_blank and ll_content, because contentLayout is used at once and
     * blankLayout later in onMeasure. The content is made at least one screen tall.
     */
    public void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.nsdk_layout_scene_scroll_view, this);
        blankLayout = findViewById(R.id.ll_blank);
        contentLayout = findViewById(R.id.ll_content);
        contentLayout.setMinimumHeight(getScreenHeight());
        flingDistanceCalculator = new FlingDistanceCalculator(context);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Reports a touch as inside only while the gesture both started inside the view and is still
     * inside it. ACTION_UP always returns false and clears the started-inside flag. For example, a
     * down at y 100 inside, then a move to y 1900 outside, gives false, and moving back to 100
     * gives true again.
     */
    private boolean isTouchInsideView(MotionEvent motionEvent, View view) {
        boolean isInside = isYInsideView(motionEvent.getY(), view);
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            touchInsideBlank = isInside;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            touchInsideBlank = false;
        }
        return touchInsideBlank && isInside && motionEvent.getAction() != MotionEvent.ACTION_UP;
    }

    private boolean isYInsideView(float y, View view) {
        final Rect rect = new Rect();
        view.getHitRect(rect);
        // Compares y with the hit rect's top unshifted and with its bottom shifted up by scrollY,
        // both bounds exclusive. With a rect from 0 to 1700 and scrollY 600, only y strictly
        // between 0 and 1100 counts as inside.
        if (y > rect.top && y < rect.bottom - getScrollY()) {
            return true;
        }
        return false;
    }

    /**
     * Picks the snap state from the current state, the velocity (VelocityTracker sign, so negative
     * means upward) and the offset. 1000 px/s is the speed threshold and the middle offset is the
     * position threshold. From BOTTOM, upward faster than 1000 goes TOP, else TOP only past the
     * middle. From TOP, downward faster than 1000 or below the middle goes BOTTOM, else stays TOP.
     * Any other state yields BOTTOM, so NULL is never returned. For example, BOTTOM, -500, scrollY
     * 350, middle 300 gives TOP.
     */
    private ScrollStatus calculateNextStatus2(int velocityY, int scrollY) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteScrollView", "calculateNextStatus() --> velocityY = " + velocityY + ", scrollY = " + scrollY + ", scrollToMiddleValue = " + getScrollToMiddleValue() + ", mStatus = " + status);
        }
        ScrollStatus next;
        switch (status) {
            case BOTTOM:
                if (velocityY >= 0 || Math.abs(velocityY) <= 1000) {
                    if (scrollY > getScrollToMiddleValue()) {
                        next = ScrollStatus.TOP;
                    } else {
                        next = ScrollStatus.BOTTOM;
                    }
                } else {
                    next = ScrollStatus.TOP;
                }
                break;
            case TOP:
                if (velocityY > 1000 || scrollY < getScrollToMiddleValue()) {
                    next = ScrollStatus.BOTTOM;
                } else {
                    if (scrollY > getScrollToTopValue()) {
                        next = ScrollStatus.TOP;
                    } else {
                        next = ScrollStatus.TOP;
                    }
                }
                break;
            default:
                next = ScrollStatus.BOTTOM;
                break;
        }
        return next;
    }

    /**
     * Passes zero velocity, so a smooth move uses only the speed the distance needs.
     */
    public void animateToStatus(ScrollStatus status, boolean smooth) {
        animateToStatus(status, smooth, 0);
    }

    /**
     * Notifies the listener with the old and new states, stores the new one, then moves.
     * Non-smooth moves jump through scrollTo. Smooth ones fling with the larger of the given speed
     * and the needed speed plus 500.
     */
    private void animateToStatus(ScrollStatus status, boolean smooth, int velocityY) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteScrollView", "updateStatus() --> status = " + status + ", smooth = " + smooth + ", velocityY = " + velocityY);
        }
        if (scrollChangeListener != null) {
            scrollChangeListener.onStatusChanged(this.status, status);
        }
        this.status = status;

        switch (status) {
            case BOTTOM:
                if (smooth) {
                    int scrollDistance = getScrollY();
                    // For BOTTOM, positive velocities are dropped and the result is negated so the
                    // fling heads to 0. For example, at scrollY 600 the fling runs at -max(|v|,
                    // need(600) + 500).
                    if (velocityY > 0) {
                        velocityY = 0;
                    }
                    int needVelocity = flingDistanceCalculator.computeFlingDistance(scrollDistance);
                    int finalVelocity = -Math.max(Math.abs(velocityY), Math.abs(needVelocity + 500));
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("CommuteScrollView", "updateBottomStatus() --> velocityY = " + velocityY + ", scrollDistance = " + scrollDistance + ", needVelocity = " + needVelocity + ", finalVelocity = " + finalVelocity);
                    }
                    // needVelocity is 0 when the distance is 0 or negative, so nothing is flung
                    // when the panel is already there.
                    if (needVelocity > 0) {
                        fling(finalVelocity);
                    }
                } else {
                    scrollTo(0, getScrollToBottomValue());
                }
                break;
            case TOP:
                if (smooth) {
                    int scrollDistance = getMaxScrollVal() - getScrollY();
                    // For TOP, negative velocities are dropped and the fling runs positive toward
                    // the TOP offset.
                    if (velocityY < 0) {
                        velocityY = 0;
                    }
                    int needVelocity = flingDistanceCalculator.computeFlingDistance(scrollDistance);
                    int finalVelocity = Math.max(Math.abs(velocityY), Math.abs(needVelocity + 500));
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("CommuteScrollView", "updateTopStatus() --> velocityY = " + velocityY + ", scrollDistance = " + scrollDistance + ", needVelocity = " + needVelocity + ", finalVelocity = " + finalVelocity);
                    }
                    if (needVelocity > 0) {
                        fling(finalVelocity);
                    }
                } else {
                    scrollTo(0, getScrollToTopValue());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Walks from the object's class up toward Object and returns the first declared field with
     * that name, made accessible. It returns null when no class in the chain declares the field,
     * and each miss is logged before moving to the superclass.
     */
    public static Field findField(Object obj, String name) {
        Field field = null;
        Class<?> cls = obj.getClass();
        while (cls != Object.class) {
            try {
                field = null;
                if (cls != null) {
                    field = cls.getDeclaredField(name);
                }
                break;
            } catch (NoSuchFieldException e) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("CommuteScrollView", "CommuteScrollView getDeclareField: " + name + " NoSuchFieldException! e = " + e);
                }
                cls = cls.getSuperclass();
            }
        }
        if (field != null) {
            field.setAccessible(true);
        }
        return field;
    }

    @Override
    public void onEvent(Object event) {
        // Requests layout of the blank area and of contentLayout's second child, whose heights
        // feed computeVerticalScrollRange. Any other event is ignored.
        if (event instanceof LayoutRefreshEvent) {
            if (blankLayout != null) {
                blankLayout.requestLayout();
            }
            if (contentLayout != null) {
                View sceneLayout = contentLayout.getChildAt(1);
                if (sceneLayout != null) {
                    sceneLayout.requestLayout();
                }
            }
            // At TOP, the TOP offset is re-applied later on the UI thread. The status is checked
            // again inside the runnable because it may have changed to BOTTOM in between.
            if (status == ScrollStatus.TOP) {
                CommuteScrollView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status == ScrollStatus.TOP) {
                            scrollTo(0, getScrollToTopValue());
                        }
                    }
                });
            }

        }
    }

    /**
     * Fired from both onInterceptTouchEvent and onTouchEvent, so one down or up can reach a
     * listener more than once.
     */
    public interface OnScrollViewTouchListener {
        void onContentTouchDown();

        void onContentTouchUp();

        void onBlankTouchDown();

        void onBlankTouchUp();
    }

    /**
     * onStatusChanged fires from animateToStatus before the move starts; onScrolled fires on every
     * offset change.
     */
    public interface ScrollChangeListener {
        void onStatusChanged(ScrollStatus oldStatus, ScrollStatus status);
        void onScrolled(int scrollY);
    }

    /**
     * The BOTTOM offset is fixed at 0, which makes the TOP offset equal to the maximum scroll
     * value.
     */
    private int getScrollToBottomValue() {
        return 0;
    }

    public String getName() {
        return "CommuteScrollView-OnEvent";
    }
}
