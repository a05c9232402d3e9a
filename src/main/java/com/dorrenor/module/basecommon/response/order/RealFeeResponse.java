/*
 * Holds a fee breakdown read from JSON, with plain accessors: distance as a double and the other
 * seven values as strings. Each @Json key equals its field name. Unlike the other fee classes,
 * distance is numeric, so Moshi fails on a value it cannot read as a number, and a missing key
 * leaves it at 0.0 rather than null.
 */
package com.dorrenor.module.basecommon.response.order;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class RealFeeResponse implements Serializable {

    /**
     * A value of 0.0 can mean a zero distance or a missing key, and the two cannot be told apart
     * after parsing.
     */
    @Json(name = "distance")
    private double distance;//里程
    @Json(name = "distanceFare")
    private String distanceFare;// 里程费
    /**
     * driverTotalAmount and totalAmount are separate strings. Nothing here computes either one
     * from the fares or checks that they add up.
     */
    @Json(name = "driverTotalAmount")
    private String driverTotalAmount;//                     司机所得总额
    @Json(name = "longDistanceFare")
    private String longDistanceFare;//                       远途费
    @Json(name = "startFare")
    private String startFare;//                           起步收费
    /**
     * time is a string while distance is a double, so any duration format passes through
     * unchanged.
     */
    @Json(name = "time")
    private String time;//时长
    @Json(name = "timeFare")
    private String timeFare;//                       时间费用
    @Json(name = "totalAmount")
    private String totalAmount;

    public double getDistance() {
        return distance;
    }

    public String getDistanceFare() {
        return distanceFare;
    }

    public String getDriverTotalAmount() {
        return driverTotalAmount;
    }

    public String getLongDistanceFare() {
        return longDistanceFare;
    }

    public String getStartFare() {
        return startFare;
    }

    public String getTime() {
        return time;
    }

    public String getTimeFare() {
        return timeFare;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistanceFare(String distanceFare) {
        this.distanceFare = distanceFare;
    }

    public void setDriverTotalAmount(String driverTotalAmount) {
        this.driverTotalAmount = driverTotalAmount;
    }

    public void setLongDistanceFare(String longDistanceFare) {
        this.longDistanceFare = longDistanceFare;
    }

    public void setStartFare(String startFare) {
        this.startFare = startFare;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeFare(String timeFare) {
        this.timeFare = timeFare;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
