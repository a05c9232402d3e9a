/*
 * A NestedScrollView that runs vertical drags itself. It starts dragging after the touch slop and
 * moves scrollY within 0 to boundHeight−10. Movement is damped by dragDivisor once a blank foot
 * view is on screen. On release it either animates back when the provider reports TOP, or flings
 * above 1000 px/s. Nested-scroll parents get the first share of each move and fling. Offsets are
 * summed per gesture so the velocity tracker sees steady coordinates. onInterceptTouchEvent and
 * onTouchEvent share downY, lastY, isDragging and the velocity tracker. The foot view is a
 * screen-high blank view added after inflation.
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
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.baidu.navisdk.commute.R;
import com.baidu.navisdk.model.datastruct.ScrollStatus;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.ScreenUtil;

/**
 * 通勤 Tab ScrollView
 */
public class CommuteRouteTabScrollView extends NestedScrollView {

    /**
     * 松开手指时超过该速度才触发惯性滑动
     */
    private static final int MAX_VELOCITY_NOTUP = 1000;

    /**
     * downY is where the gesture began, and lastY is the reference for the next move delta. Both
     * are rounded by adding 0.5 before truncation.
     */
    private int downY;
    private int lastY;

    /**
     * isDragging is set once a move passes touchSlop. From then on interception returns true, and
     * it is cleared on up or cancel in onTouchEvent.
     */
    private boolean isDragging;
    private boolean isScrollingBack;

    /**
     * Damped moves divide dy by 2, so a 30 px finger move scrolls 15 px. With the default bound of
     * 500, scrollY is capped at 490.
     */
    private int dragDivisor = 2;
    private int boundHeight = 500;

    /**
     * The first two arrays are out-parameters filled by dispatchNestedPreScroll. totalNestedOffset
     * sums the offsets over one gesture and is reset on DOWN.
     */
    private final int[] nestedOffset = new int[2];
    private final int[] nestedConsumed = new int[2];
    private final int[] totalNestedOffset = new int[2];

    private int initialScrollY;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private int touchSlop;

    private ViewGroup contentContainer;
    private View contentView;
    private View footView;

    /**
     * Optional; without it an up event never triggers the scroll-back animation.
     */
    private ScrollStatusProvider sceneAdapter;
    private VelocityTracker velocityTracker;

    public CommuteRouteTabScrollView(Context context) {
        super(context);
        initView(context);
    }

    public CommuteRouteTabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommuteRouteTabScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The foot view is as tall as the screen, which leaves blank room below the content to
        // scroll into.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                ScreenUtil.getInstance().getHeightPixels());

        contentContainer.addView(footView, getChildCount(), layoutParams);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView", "onInterceptTouchEvent() --> event = " + ev);
        }

        // The tracker is created lazily and shared with onTouchEvent, so either path may be the
        // first to use it.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Adding 0.5 before the cast rounds to the nearest pixel for non-negative
                // coordinates.
                downY = (int) (ev.getY() + 0.5f);
                lastY = downY;

                totalNestedOffset[0] = 0;
                totalNestedOffset[1] = 0;

                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;

            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX();
                int y = (int) (ev.getY() + 0.5f);
                if (!isDragging) {
                    int dy = y - downY;
                    int absY = Math.abs(dy);
                    boolean intercept = false;
                    if (absY > touchSlop) {
                        // lastY moves touchSlop toward the drag direction so the first scroll
                        // excludes the slop. With downY 100, slop 8 and y 120, lastY becomes 108.
                        lastY = downY + touchSlop * (dy < 0 ? -1 : 1);
                        intercept = true;
                    }

                    if (intercept) {
                        isDragging = true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }

                stopNestedScroll();
                isDragging = false;
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.clear();
                stopNestedScroll();
                break;
            default:
                break;
        }

        // Once true, the rest of the gesture goes to onTouchEvent instead of the children.
        return isDragging;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView",
                    "onLayout: " +
                            "changed = " + changed + ", " +
                            "l = " + l + ", " +
                            "t = " + t + ", r = , b = " + b
            );
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the measured width is available for measuring the content.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 宽度
        int contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
        // An UNSPECIFIED height lets the content report its full natural height, not one limited
        // by this view.
        contentView.measure(childWidthMeasureSpec, MeasureSpec.UNSPECIFIED);
        // 高度
        int contentHeight = contentView.getMeasuredHeight();

        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView",
                    "onMeasure" + " --> " +
                            "widthMeasureSpec = " + widthMeasureSpec + ", " +
                            "heightMeasureSpec = " + heightMeasureSpec + ", " +
                            "contentHeight = " + contentHeight + ", " +
                            "getPaddingLeft() = " + getPaddingLeft() + ", " +
                            "getPaddingRight() = " + getPaddingRight() + ", " +
                            "getPaddingTop() = " + getPaddingTop() + ", " +
                            "getPaddingBottom() = " + getPaddingBottom()
            );
        }

        // The height is the content plus vertical padding; content 800 with padding 20 and 20
        // gives 840.
        setMeasuredDimension(widthMeasureSpec, contentHeight + getPaddingTop() + getPaddingBottom());
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView",
                    "onTouchEvent() --> event = " + ev
            );
        }

        int action = ev.getAction();
        final int y = (int) (ev.getY() + 0.5f);

        // A copy is offset by the accumulated nested offsets so velocity stays in stable
        // coordinates; it is recycled before returning.
        MotionEvent vevent = MotionEvent.obtain(ev);
        if (action == MotionEvent.ACTION_DOWN) {
            totalNestedOffset[0] = 0;
            totalNestedOffset[1] = 0;
        }
        vevent.offsetLocation(totalNestedOffset[0], totalNestedOffset[1]);

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(vevent);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                lastY = (int) (y + 0.5f);
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // A positive dy means the finger moved up, which increases scrollY.
                int dy = lastY - y;

                Rect contentViewRect = new Rect();
                boolean isContentViewVisible = contentView.getLocalVisibleRect(contentViewRect);

                Rect footViewRect = new Rect();
                boolean isFootViewVisible = footView.getLocalVisibleRect(footViewRect);

                // Scrolling back up needs the content visible, its visible rect not starting at
                // its own top (so part is scrolled off), and scrollY above 0.
                boolean isCouldScrollTop = dy < 0 && isContentViewVisible && contentViewRect.top != 0 && getScrollY() > 0;
                // Scrolling further down is allowed while the foot view is hidden, or while its
                // visible bottom is still above boundHeight.
                boolean isCouldScrollBottom = dy > 0 && (!isFootViewVisible || footViewRect.bottom < boundHeight);
                boolean isCouldScroll = isCouldScrollTop || isCouldScrollBottom;

                // The nested parent consumes part of dy first; only the rest scrolls this view,
                // and its offset is added to the totals.
                if (dispatchNestedPreScroll(0, dy, nestedConsumed, nestedOffset)) {
                    dy -= nestedConsumed[1];
                    vevent.offsetLocation(nestedOffset[0], nestedOffset[1]);
                    totalNestedOffset[0] += nestedOffset[0];
                    totalNestedOffset[1] += nestedOffset[1];
                }

                if (LogUtil.LOGGABLE) {
                    LogUtil.e("CommuteRouteTabScrollView", "onTouchEvent --> contentViewRevealRect = " + contentViewRect);
                    LogUtil.e("CommuteRouteTabScrollView", "onTouchEvent --> footViewRevealRect = " + footViewRect);
                    LogUtil.e("CommuteRouteTabScrollView",
                            "onTouchEvent --> isFootViewReveal = " + isFootViewVisible + ", isCouldScrollTop = "
                                    + isCouldScrollTop + ", isCouldScrollBottom = " + isCouldScrollBottom
                                    + ", isCouldScroll = " + isCouldScroll);
                }

                // The move that crosses the slop starts the drag with the slop taken off: dy 20
                // with slop 8 scrolls 12.
                if (!isDragging) {
                    int absY = Math.abs(dy);
                    if (absY > touchSlop) {
                        if (dy > 0) {
                            dy -= touchSlop;
                        } else {
                            dy += touchSlop;
                        }
                        isDragging = true;
                    }
                }

                if (isDragging) {
                    lastY = y - nestedOffset[1];
                    if (isCouldScroll) {
                        // 底部视图未露出时直接滚动，否则按阻尼系数滚动
                        if (isCouldScrollBottom && !isFootViewVisible) {
                            scrollByWithLimit2(0, dy);
                        } else {
                            // Damped by integer division toward zero, so dy 15 scrolls 7 and dy −5
                            // scrolls −2.
                            scrollByWithLimit2(0, dy / dragDivisor);
                        }
                    }
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                isDragging = false;
                // Velocity is measured in px/s and capped at maxFlingVelocity. It is negated so
                // that positive matches the sign of dy, which increases scrollY.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = -(int) velocityTracker.getYVelocity();
                // Scroll-back takes priority over a fling whenever the content is scrolled and the
                // provider reports TOP.
                if (getScrollY() > 0 && sceneAdapter != null && sceneAdapter.getScrollStatus() == ScrollStatus.TOP) {
                    startAnimation(new ScrollBackAnimation());
                } else if (Math.abs(velocityY) > MAX_VELOCITY_NOTUP) {
                    float velocity = velocityY;
                    // The fling runs only if the nested parent does not claim it in pre-fling, and
                    // the velocity is clamped to ±maxFlingVelocity.
                    if (!dispatchNestedPreFling(0f, velocity)) {
                        dispatchNestedFling(0f, velocity, true);
                        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                        fling(Math.max(-maxFlingVelocity, Math.min(velocityY, maxFlingVelocity)));
                    }
                }
                stopNestedScroll();
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                isDragging = false;
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
            }
            break;

        }

        vevent.recycle();
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView", "scrollTo: x = " + x + ", y = " + y);
        }

        // x is forced to 0, so horizontal scrolling never takes effect.
        super.scrollTo(0, y);
    }

    /**
     * boundHeight also sets the scroll clamp and the reference used by the scroll-back animation.
     */
    public void setBoundHeight(int boundHeight) {
        this.boundHeight = boundHeight;
    }

    public void setSceneScrollAdapter(ScrollStatusProvider sceneAdapter) {
        this.sceneAdapter = sceneAdapter;
    }


    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.nsdk_layout_commute_tab_scroll, this);

        setNestedScrollingEnabled(true);
        setFillViewport(true);

        final ViewConfiguration conf = ViewConfiguration.get(context);

        contentContainer = findViewById(R.id.tab_scroll_container);

        contentView = findViewById(R.id.commute_tab_view);

        touchSlop = conf.getScaledTouchSlop();
        minFlingVelocity = conf.getScaledMinimumFlingVelocity();
        maxFlingVelocity = conf.getScaledMaximumFlingVelocity();

        // This foot view stays an empty View; it is placed into the container in onFinishInflate.
        footView = new View(context);
    }

    /**
     * Each frame scrolls by (scrollY − boundHeight) × progress. scrollY stays below boundHeight,
     * so every step is negative. For example, scrollY 300 with bound 500 at progress 0.5 gives dy
     * −100 and scrollY 200.
     */
    private final class ScrollBackAnimation extends Animation {
        private float fromValue = 0f;
        private float toValue = 1f;

        /**
         * The flag is set on construction and cleared on the frame where progress reaches 1.
         */
        private ScrollBackAnimation() {
            isScrollingBack = true;
        }


        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // From 0 to 1, progress equals the interpolated time.
            float progress = (toValue - fromValue) * interpolatedTime + fromValue;

            if (LogUtil.LOGGABLE) {
                LogUtil.e("CommuteRouteTabScrollView",
                        "applyTransformation: progress = " + progress + ", " +
                                "getScrollY() = " + getScrollY()
                );
                LogUtil.e("CommuteRouteTabScrollView",
                        "applyTransformation: dy = " + (int) ((getScrollY() - boundHeight) * progress)
                );
            }


            scrollByWithLimit2(0, (int) ((getScrollY() - boundHeight) * progress));

            if (progress == 1f) {
                isScrollingBack = false;
            }
        }


        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // The animation lasts 300 ms; the accelerating interpolator makes early frames move
            // least.
            setDuration(300);
            setInterpolator(new AccelerateInterpolator());
        }
    }


    private void scrollByWithLimit2(int dx, int dy) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView",
                    "scrollByWithLimit() --> dx = " + dx + ", dy = " + dy + ", " +
                            "getScrollX() = " + getScrollX() + ", getScrollY() = " + getScrollY()

            );
        }

        // A zero move returns early so scrollTo is not called.
        if (dx == 0 && dy == 0) {
            return;
        }

        int newScrollX = getScrollX() + dx;
        int newScrollY = getScrollY() + dy;
        // scrollY is clamped to 0 through boundHeight−10. With bound 500, scrollY 480 plus dy 30
        // gives 490.
        if (newScrollY < 0) {
            newScrollY = 0;
        } else if (newScrollY > boundHeight - 10) {
            newScrollY = boundHeight - 10;
        }

        scrollTo(newScrollX, newScrollY);
    }

}
