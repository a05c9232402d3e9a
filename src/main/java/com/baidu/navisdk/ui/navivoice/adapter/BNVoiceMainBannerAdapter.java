/*
 * Pager adapter that builds one banner page per VoiceBanner, loads its image with Glide and shows
 * the page position as n of total. Clicks on type 2 banners dispatch their url through
 * ResourceUtils, while other banners report their id to the BannerClickListener. setBanners
 * replaces the list, and the context comes from the container when a page is instantiated.
 */
package com.baidu.navisdk.ui.navivoice.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.baidu.navisdk.R;
import com.baidu.navisdk.framework.ResourceUtils;
import com.baidu.navisdk.ui.navivoice.listener.BannerClickListener;
import com.baidu.navisdk.ui.navivoice.model.VoiceBanner;
import com.baidu.navisdk.ui.navivoice.widget.VoiceBannerView;
import com.baidu.navisdk.util.statistic.userop.UserOpStatistics;
import com.bumptech.glide.Glide;

import java.util.List;

public class BNVoiceMainBannerAdapter extends PagerAdapter {

    /**
     * Taken from the container in instantiateItem and used by createBannerView for the view and
     * for Glide.
     */
    private Context context;
    private List<VoiceBanner> banners;
    private BannerClickListener listener;

    @Override
    public int getCount() {
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        context = container.getContext();
        View view = createBannerView(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Does not notify the pager, so callers must call notifyDataSetChanged after replacing the
     * list.
     */
    public void setBanners(List<VoiceBanner> banners) {
        this.banners = banners;
    }

    private View createBannerView(int position) {
        VoiceBannerView view = new VoiceBannerView(context);
        VoiceBanner banner = banners.get(position);
        if (banner == null) {
            return null;
        }
        view.setTitle(banner.getTitle());
        // The indicator is one-based: position 0 of 5 banners shows 1 of 5.
        view.setIndicatorCur(position + 1);
        view.setIndicatorAll(banners.size());
        Glide.with(context).load(banner.getImageUrl()).placeholder(R.drawable.nsdk_voice_recommend_default_pic).into(view.getImageView());
        // Type 2 banners hide the video overlay, and their click opens the url instead of
        // notifying the listener.
        if (banner.getType() == 2) {
            view.setVideoViewVisible(false);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserOpStatistics.getInstance().recordAction("3.12.2.2");
                if (banner.getType() == 2) {
                    if (!TextUtils.isEmpty(banner.getUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", banner.getUrl());
                        ResourceUtils.dispatchAction(15, bundle);
                    }
                } else {
                    // Other banners notify the listener only when they have an image url, passing
                    // the banner id and no extra data.
                    if (!TextUtils.isEmpty(banner.getImageUrl())) {
                        if (listener != null) {
                            listener.onBannerClick(banner.getId(), null);
                        }
                    }
                }
            }
        });
        return view;
    }
}
