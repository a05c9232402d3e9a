/*
 * Holds a fee summary between two points: a total fee and a start fee, a from and a to address
 * each with a latitude and longitude, and two lists of fee rows, one per distance and one per
 * time. Moshi fills each field from the key named in its @Json annotation, which matches the field
 * name. Every amount and coordinate stays a string, and nothing here parses, sums or checks them.
 * Java serialization of an instance also needs the concrete List objects to be serializable, as
 * ArrayList is.
 */
package com.dorrenor.module.basecommon.response.order;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

public class OrderFinishBean implements Serializable {

    @Json(name = "amountFee")
    private String amountFee;

    /**
     * Is null when the JSON has no distanceFee key, so readers have to allow for a missing list as
     * well as an empty one.
     */
    @Json(name = "distanceFee")
    private List<DistanceFeeBean> distanceFee;

    @Json(name = "fromAddress")
    private String fromAddress;

    /**
     * Coordinates are strings, so no range or number check happens here.
     */
    @Json(name = "fromLat")
    private String fromLat;

    @Json(name = "fromLon")
    private String fromLon;

    @Json(name = "startFee")
    private String startFee;

    /**
     * A list of time-based fee rows. Their element type is Serializable, as is that of the distance
     * rows.
     */
    @Json(name = "timeFee")
    private List<TimeFeeBean> timeFee;

    @Json(name = "toAddress")
    private String toAddress;

    @Json(name = "toLat")
    private String toLat;

    @Json(name = "toLon")
    private String toLon;

    public String getAmountFee() {
        return amountFee;
    }

    /**
     * Returns the stored list itself, not a copy, so a change made through it also changes this
     * object.
     */
    public List<DistanceFeeBean> getDistanceFee() {
        return distanceFee;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getFromLat() {
        return fromLat;
    }

    public String getFromLon() {
        return fromLon;
    }

    public String getStartFee() {
        return startFee;
    }

    public List<TimeFeeBean> getTimeFee() {
        return timeFee;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getToLat() {
        return toLat;
    }

    public String getToLon() {
        return toLon;
    }

    public void setAmountFee(String amountFee) {
        this.amountFee = amountFee;
    }

    /**
     * Stores the caller's list without copying it, so later edits by the caller show up here.
     */
    public void setDistanceFee(List<DistanceFeeBean> distanceFee) {
        this.distanceFee = distanceFee;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setFromLat(String fromLat) {
        this.fromLat = fromLat;
    }

    public void setFromLon(String fromLon) {
        this.fromLon = fromLon;
    }

    public void setStartFee(String startFee) {
        this.startFee = startFee;
    }

    /**
     * Stores the caller's list without copying it, and a null argument is kept as null.
     */
    public void setTimeFee(List<TimeFeeBean> timeFee) {
        this.timeFee = timeFee;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public void setToLat(String toLat) {
        this.toLat = toLat;
    }

    public void setToLon(String toLon) {
        this.toLon = toLon;
    }

    /**
     * Is static, so rows can be created by Moshi or by Java serialization without an
     * OrderFinishBean instance. Its three strings are stored as received.
     */
    public static class TimeFeeBean implements Serializable {

        @Json(name = "fee")
        private String fee;
        @Json(name = "mark")
        private String mark;
        @Json(name = "time")
        private String time;

        public String getFee() {
            return fee;
        }

        public String getMark() {
            return mark;
        }

        public String getTime() {
            return time;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Implements Serializable, like the enclosing class and TimeFeeBean.
     */
    public static class DistanceFeeBean implements Serializable {

        /**
         * distance is text like the fee, so any number format passes through unchanged.
         */
        @Json(name = "distance")
        private String distance;
        @Json(name = "fee")
        private String fee;
        @Json(name = "mark")
        private String mark;

        public String getDistance() {
            return distance;
        }

        public String getFee() {
            return fee;
        }

        public String getMark() {
            return mark;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }
}
