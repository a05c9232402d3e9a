/*
 * Lifecycle callbacks shared by the voice page views: start, stop and release.
 */
package com.baidu.navisdk.ui.navivoice.abstraction;

/**
 * 语音页面的基础接口
 */
public interface VoiceMainPageView {

    void onStart2();

    void onStop();

    void onRelease();
}
