/*
 * Holds the state of an interval speed-check section: the total camera-zone length, the speed
 * limit, an over-speed flag, a progress value and the last received Bundle. Length and limit start
 * at -1, which marks them as not set. Setters write each field, and reset() restores the starting
 * values. Current speed is never stored; each call reads it from the native guidance control.
 */
package com.baidu.navisdk.ui.speed.interval;

import android.os.Bundle;

import com.baidu.navisdk.jni.nativeif.JNIGuidanceControl;

/**
 * 速度信息模型
 */
public class IntervalSpeedMode {

    /**
     * 区间测速摄像头总长度
     */
    private int intervalCameraLength = -1;
    /**
     * 限速值
     */
    private int speedLimitValue = -1;
    private boolean overSpeedWarning = false;
    private int progress = 0;
    private Bundle lastData = null;

    public int getIntervalCameraLength() {
        return intervalCameraLength;
    }

    public int getSpeedLimitValue() {
        return speedLimitValue;
    }

    public Bundle getLastData() {
        return lastData;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 当前车速（米/秒换算为公里/小时）
     */
    public int getCurSpeed() {
        // The GPS speed in metres per second times 3.6 gives km/h, and the cast truncates it, e.g.
        // 16.7 m/s → 60.12 → 60.
        return (int) (JNIGuidanceControl.getInstance().getCurAdjustedGPSSpeed() * 3.6);
    }

    public void reset() {
        // These are the same values as the field initializers, so a reset instance matches a new
        // one.
        this.intervalCameraLength = -1;
        this.speedLimitValue = -1;
        this.overSpeedWarning = false;
        progress = 0;
        this.lastData = null;
    }

    @Override
    public String toString() {
        // Calls getCurSpeed(), so each string shows a fresh native speed reading.
        return "IntervalSpeedMode{"
                + "mIntervalCameraLength="
                + intervalCameraLength
                + ", mSpeedLimitValue="
                + speedLimitValue
                + ", mIsOverSpeedWarning="
                + overSpeedWarning
                + ", mProgress="
                + progress
                + ", mLastData="
                + lastData
                + ", mCurSpeed="
                + getCurSpeed()
                + '}';
    }

    /**
     * 设置区间测速摄像头总长度
     *
     * @param intervalCameraLength 区间测速摄像头总长度
     */
    public void setIntervalCameraLength(int intervalCameraLength) {
        this.intervalCameraLength = intervalCameraLength;
    }

    /**
     * 设置限速值
     *
     * @param speedLimitValue 限速值
     */
    public void setSpeedLimitValue(int speedLimitValue) {
        this.speedLimitValue = speedLimitValue;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setOverSpeedWarning(boolean overSpeedWarning) {
        this.overSpeedWarning = overSpeedWarning;
    }

    public void setLastData(Bundle lastData) {
        this.lastData = lastData;
    }
}
