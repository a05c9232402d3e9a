/*
 * Holds a fare breakdown as Moshi decodes it: distance, time, the start, distance, long-distance
 * and time fares, a total and a driver total. Only distance is a number; the rest are strings that
 * need parsing before any sum.
 */
package com.dorrenor.module.rpc.response.order;

import com.meituan.robust.ChangeQuickRedirect;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class RealFeeResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A primitive double: a missing key leaves 0.0, which can't be told apart from a real zero
     * distance, and a JSON null fails the decode instead of giving null.
     */
    @Json(name = ("distance"))
    public double distance;
    @Json(name = ("distanceFare"))
    public String distanceFare;
    /**
     * driverTotalAmount and totalAmount are separate values taken from the JSON; nothing here
     * derives either one from the fare parts.
     */
    @Json(name = ("driverTotalAmount"))
    public String driverTotalAmount;
    @Json(name = ("longDistanceFare"))
    public String longDistanceFare;
    @Json(name = ("startFare"))
    public String startFare;
    @Json(name = ("time"))
    public String time;
    @Json(name = ("timeFare"))
    public String timeFare;
    @Json(name = ("totalAmount"))
    public String totalAmount;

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
