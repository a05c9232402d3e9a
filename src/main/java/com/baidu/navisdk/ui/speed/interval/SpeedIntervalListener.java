package com.baidu.navisdk.ui.speed.interval;

/**
 * Receives interval speed-camera updates; gpsSpeed is the current vehicle speed.
 */
public interface SpeedIntervalListener {

    /**
     * 回调信息
     *
     * @param speed 速度
     * @param gpsSpeed 当前车速
     */
    void onSpeedIntervalChanged(int speed, int gpsSpeed);
}
