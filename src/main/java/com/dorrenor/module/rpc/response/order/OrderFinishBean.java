/*
 * Models a finished order's fare breakdown as Moshi decodes it: start and end address and
 * coordinates, a start fee, a total, and two lists of fee entries, each entry holding a distance
 * or a time, its fee and a mark. All scalar values are strings, so callers parse them before any
 * arithmetic. A key absent from the JSON leaves its field null, and Moshi's string reading turns a
 * JSON number such as 12.5 into "12.5".
 */
package com.dorrenor.module.rpc.response.order;

import com.meituan.robust.ChangeQuickRedirect;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

public class OrderFinishBean implements Serializable {
    /**
     * Static, so Moshi and Java serialization both skip it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The total is delivered on its own rather than computed from startFee and the list entries,
     * and nothing here checks that the parts add up to it.
     */
    @Json(name=("amountFee"))
    public String amountFee;
    @Json(name=("fromAddress"))
    public String fromAddress;
    @Json(name=("fromLat"))
    public String fromLat;
    @Json(name=("fromLon"))
    public String fromLon;
    @Json(name=("startFee"))
    public String startFee;
    @Json(name=("toAddress"))
    public String toAddress;
    @Json(name=("toLat"))
    public String toLat;
    @Json(name=("toLon"))
    public String toLon;

    /**
     * Unlike SendBillResponse, where distanceFee and timeFee are single strings, this type expects
     * JSON arrays under the same keys; a plain string there makes Moshi fail the decode.
     */
    @Json(name=("distanceFee"))
    public List<DistanceFeeBean> distanceFee;
    @Json(name=("timeFee"))
    public List<TimeFeeBean> timeFee;

    /**
     * Static nested, so Moshi can create it without an outer OrderFinishBean; it stays
     * Serializable because Java serialization of the outer object writes each list element too.
     */
    public static class DistanceFeeBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Json(name=("distance"))
        public String distance;
        @Json(name=("fee"))
        public String fee;
        @Json(name=("mark"))
        public String mark;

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

    /**
     * Same shape as DistanceFeeBean, with time in place of distance.
     */
    public static class TimeFeeBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Json(name=("fee"))
        public String fee;
        @Json(name=("mark"))
        public String mark;
        @Json(name=("time"))
        public String time;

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

    public String getAmountFee() {
        return amountFee;
    }

    /**
     * Returns the list Moshi built, not a copy, so changes made through it show in this bean; it
     * is null when the key was absent.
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
}
