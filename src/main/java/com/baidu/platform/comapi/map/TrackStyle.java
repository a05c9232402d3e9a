/*
 * Style subtype that adds a head icon id; the setter returns the same object so calls can be
 * chained.
 */
package com.baidu.platform.comapi.map;

/**
 * <p>
 * 功能描述:轨迹样式
 *
 */
public class TrackStyle extends Style {
    private int headIconId;

    public int getHeadIconId() {
        return headIconId;
    }

    public TrackStyle setHeadIconId(int headIconId) {
        this.headIconId = headIconId;
        return this;
    }
}
