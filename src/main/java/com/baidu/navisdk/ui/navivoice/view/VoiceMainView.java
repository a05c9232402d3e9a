/*
 * Drives the voice-package main screen by switching a banner container, a user container and a
 * bottom loading tab between loading, finished and failed states as a VoiceController reports
 * them. Class-level statics read the cloud banner switch once and derive a page count and pixel
 * sizes from resources and the status bar height. updateData hands banners to the carousel adapter
 * and categories to the first fragment. The failure state's retry both refreshes the controller
 * and broadcasts a VoiceChangeEvent.
 */
package com.baidu.navisdk.ui.navivoice.view;

import android.view.View;
import android.widget.LinearLayout;

import com.baidu.navisdk.R;
import com.baidu.navisdk.framework.AppRuntime;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.module.cloudconfig.CloudConfigManager;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceBaseFragment;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceBaseView;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceView;
import com.baidu.navisdk.ui.navivoice.adapter.BNVoiceMainBannerAdapter;
import com.baidu.navisdk.ui.navivoice.control.VoiceController;
import com.baidu.navisdk.ui.navivoice.model.VoiceBanner;
import com.baidu.navisdk.ui.navivoice.model.VoiceCategory;
import com.baidu.navisdk.ui.navivoice.model.VoiceChangeEvent;
import com.baidu.navisdk.ui.widget.BNLoadingView;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.navisdk.util.jar.JarUtils;

import java.util.List;

/**
 * 语音包主页面
 */
public class VoiceMainView extends VoiceBaseView implements View.OnClickListener, VoiceView {

    /**
     * 是否启用轮播图
     */
    private static boolean bannerEnabled = CloudConfigManager.getInstance().getVoiceConfig().isBannerEnabled();
    /**
     * Derived from bannerEnabled, which is read from the cloud config once when the class
     * initialises, so a later config change does not reach these statics; with banners on,
     * bannerFlag is 1 and pageCount becomes 2, otherwise 0 and 1.
     */
    public static int bannerFlag = bannerEnabled ? 1 : 0;
    /**
     * 页总数
     */
    public static int pageCount = bannerFlag == 1 ? 2 : 1;
    /**
     * The sliding margin is truncated to whole pixels before the status bar height and 45dp are
     * subtracted, so the result can still carry a fractional part from the 45dp dimension.
     */
    private static final float slidingOffset = (int) JarUtils.getResources().getDimension(R.dimen.nsdk_voice_main_banner_margin_sliding)
            - ScreenUtil.getInstance().getStatusBarHeight(AppRuntime.getInstance().getContext())
            - JarUtils.getResources().getDimension(R.dimen.navi_dimens_45dp);
    /**
     * 屏幕高度
     */
    public static float screenHeight = ScreenUtil.getInstance().getHeightPixels();
    /**
     * Sum in pixels of 54dp, the status bar height and 40dp, computed once at class
     * initialisation.
     */
    public static float headerHeight = JarUtils.getResources().getDimension(R.dimen.navi_dimens_54dp)
            + ScreenUtil.getInstance().getStatusBarHeight(AppRuntime.getInstance().getContext())
            + JarUtils.getResources().getDimension(R.dimen.navi_dimens_40dp);

    private LinearLayout bannerContainer;
    private LinearLayout userContainer;
    private BNLoadingView loadingView;

    /**
     * Fragment集合
     */
    private List<VoiceBaseFragment> fragments;
    /**
     * 轮播图适配器
     */
    private BNVoiceMainBannerAdapter bannerAdapter;
    /**
     * 业务控制器
     */
    private VoiceController voiceController;

    /**
     * Retry path for the error tab; the posted event reaches any registered listener, such as
     * VoiceUserGridFragment, which then reloads its own list.
     */
    private void requestRefresh() {
        voiceController.refresh();
        //通知语音列表变化
        MessageCenter.getInstance().post(new VoiceChangeEvent());
    }

    @Override
    public void showLoadingTab() {
        loadingView.resetBottomLoadtab(1);
        bannerContainer.setVisibility(View.VISIBLE);
        userContainer.setVisibility(View.GONE);
    }

    @Override
    public void showEndTab() {
        loadingView.resetBottomLoadtab(2);
        bannerContainer.setVisibility(View.GONE);
        // The user container comes back only when banners are enabled; otherwise both containers
        // stay hidden in the end state.
        if (!bannerEnabled) {
            userContainer.setVisibility(View.GONE);
        } else {
            userContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(final View v) {
        v.getId();
    }

    @Override
    public void updateData(List<VoiceBanner> banners, List<VoiceCategory> categories) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_pageBNVoiceMainView", "dataChanged()");
        }
        // Skipped when no banner adapter exists; the categories are still delivered below.
        if (bannerAdapter != null) {
            bannerAdapter.a(banners);
            bannerAdapter.notifyDataSetChanged();
        }
        // Expects fragments to hold at least one entry; only a VoiceUserFragment in slot 0
        // receives the categories.
        VoiceBaseFragment fragment = fragments.get(0);
        if (fragment != null && fragment instanceof VoiceUserFragment) {
            ((VoiceUserFragment) fragment).setCategories(categories);
        }
    }

    @Override
    public void showLoadError() {
        loadingView.resetBottomLoadtab(3);
        bannerContainer.setVisibility(View.VISIBLE);
        userContainer.setVisibility(View.GONE);
        loadingView.setErrorViewText("加载失败", true);
        loadingView.setErrorRepeatBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                requestRefresh();
            }
        });
    }
}
