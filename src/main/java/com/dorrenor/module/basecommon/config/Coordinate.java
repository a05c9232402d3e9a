/*
 * Lists four coordinate systems, each holding the lowercase string that getValue returns for it,
 * such as "gcj02" for GCJ02.
 */
package com.dorrenor.module.basecommon.config;

public enum Coordinate {
    GCJ02("gcj02"),

    /**
     * WGS84国际标准（GPS坐标）
     */
    WGS84("wgs84"),

    /**
     * 百度经纬度
     */
    BD09LL("bd09ll"),

    /**
     * 百度墨卡托
     */
    BD09MC("bd09mc");

    private final String value;

    private Coordinate(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
