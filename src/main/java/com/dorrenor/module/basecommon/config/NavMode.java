/*
 * Lists three map navigation display modes, each holding the int 0, 1 or 2 that getValue returns.
 */
package com.dorrenor.module.basecommon.config;

/**
 * <p>地图导航模式</p>
 */
public enum NavMode {
    /**
     * 值为0，自动模式。
     */
    AUTO(0),

    /**
     * 值为1，不论导航时间，都使用默认模式。
     */
    DAY(1),

    /**
     * 值为2，不论导航时间，都使用夜间模式。
     */
    NIGHT(2);

    private final int value;

    NavMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
