/*
 * Keeps one SimpleTimer for search timeouts. startTimer cancels the current timer before it
 * creates and starts a new one. cancelTimer does nothing until the first start.
 */
package com.baidu.navisdk.module.nearbysearch.poisearch;

import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.SimpleTimer;

/**
 * 沿途搜计时器
 */
public class PoiSearchTimer {
    private static final String TAG = "a";

    //计时器
    private SimpleTimer timer;

    /**
     * 启动新的定时器
     */
    public void startTimer(SimpleTimer.TimeoutListener timerOutTasker) {
        LogUtil.e(TAG, "startNewTimer: --> ");
        // Cancelling first stops a replaced timer from still firing its old listener.
        cancelTimer();
        timer = new SimpleTimer();
        if (timerOutTasker != null) {
            timer.setListener(timerOutTasker);
        }
        timer.start(40);
    }

    /**
     * 取消计时器
     */
    public void cancelTimer() {
        LogUtil.e(TAG, "cancelTimer: --> ");
        if (timer != null) {
            timer.cancel();
        }
    }
}
