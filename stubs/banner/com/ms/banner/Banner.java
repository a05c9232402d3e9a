// Stand-in for the com.ms.banner Banner library (not served by any registry): a looping, auto-playing image pager.
package com.ms.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping ViewPager of pages made by a BannerViewHolder, with a row of dot images ("indicator", a
 * LinearLayout inside a bottom RelativeLayout) and optional auto-play. Indicator gravity: 5 left, 6
 * centre, 7 right. Banner style 0 hides the indicator; any other style shows it.
 */
public class Banner extends FrameLayout {
    private static final int LOOP_FACTOR = 1000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = this::showNextPage;

    private List<Object> pages = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private BannerViewHolder holder;
    private OnBannerClickListener clickListener;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private int bannerStyle = 1;
    private int selectedRes;
    private int unselectedRes;
    private int indicatorGravity = 6;
    private boolean started;
    private boolean prepared;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        RelativeLayout indicatorBar = new RelativeLayout(context);
        addView(indicatorBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        indicatorBar.addView(indicator, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(realPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                handler.removeCallbacks(next);
                if (state == ViewPager.SCROLL_STATE_IDLE && started) {
                    handler.postDelayed(next, delayTime);
                }
            }
        });
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> Banner setPages(List<T> data, BannerViewHolder<T> holder) {
        this.pages = data == null ? new ArrayList<>() : new ArrayList<>(data);
        this.holder = holder;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** Drawables of the current page's dot and of the other dots. */
    public Banner setIndicatorRes(int selectedRes, int unselectedRes) {
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public Banner start() {
        stopAutoPlay();
        viewPager.setAdapter(new PageAdapter());
        buildIndicator();
        int count = pages.size();
        viewPager.setCurrentItem(count > 1 ? count * (LOOP_FACTOR / 2) : 0, false);
        selectDot(0);
        prepared = count > 0;
        if (autoPlay && count > 1) {
            startAutoPlay();
        }
        return this;
    }

    public boolean isStart() {
        return started;
    }

    public boolean isPrepare() {
        return prepared;
    }

    public void startAutoPlay() {
        started = true;
        handler.removeCallbacks(next);
        handler.postDelayed(next, delayTime);
    }

    public void stopAutoPlay() {
        started = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void showNextPage() {
        if (started && pages.size() > 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            handler.postDelayed(next, delayTime);
        }
    }

    private int realPosition(int position) {
        return pages.isEmpty() ? 0 : position % pages.size();
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        boolean shown = bannerStyle != 0 && pages.size() > 1;
        indicator.setVisibility(shown ? View.VISIBLE : View.GONE);
        indicator.setGravity(indicatorGravity == 5 ? Gravity.START | Gravity.CENTER_VERTICAL
                : indicatorGravity == 7 ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.CENTER);
        if (!shown) {
            return;
        }
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            indicator.addView(dot, params);
        }
    }

    private void selectDot(int current) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            int res = i == current ? selectedRes : unselectedRes;
            if (res != 0) {
                ((ImageView) indicator.getChildAt(i)).setImageResource(res);
            }
        }
    }

    private final class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int count = pages.size();
            return count > 1 ? count * LOOP_FACTOR : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int real = realPosition(position);
            View page = holder.createView(getContext());
            holder.onBind(getContext(), real, pages.get(real));
            page.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onBannerClick(pages, real);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
