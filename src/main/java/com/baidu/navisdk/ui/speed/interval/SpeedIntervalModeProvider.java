/*
 * Gives callers one getter that returns an IntervalSpeedMode.
 */
package com.baidu.navisdk.ui.speed.interval;

public interface SpeedIntervalModeProvider {

    IntervalSpeedMode getSpeedMode();
}
