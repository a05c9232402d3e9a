/*
 * Contract for the loading page that, beyond the page lifecycle, receives the loaded banners and
 * categories together in one call.
 */
package com.baidu.navisdk.ui.navivoice.abstraction;

import com.baidu.navisdk.ui.navivoice.model.VoiceBanner;
import com.baidu.navisdk.ui.navivoice.model.VoiceCategory;

import java.util.List;

/**
 * 语音主页面 - 加载Fragment 对外提供的接口
 */
public interface VoiceMainLoadingView extends VoiceMainPageView {

    void onVoiceListLoaded(List<VoiceBanner> banners, List<VoiceCategory> categories);
}
