/*
 * Carries the bill returned for an order: order number, start and end address and coordinates, the
 * start, time and distance fees with a total, the distance and time, and the extra charges. Moshi
 * fills the public fields by their @Json keys. Every value stays a string, so a JSON number such
 * as 35 arrives as "35" and a missing key leaves null. Getters and setters only pass values
 * through.
 */
package com.dorrenor.module.rpc.response.order;

import com.meituan.robust.ChangeQuickRedirect;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class SendBillResponse implements Serializable {
    /**
     * Static, so Moshi and Java serialization both skip it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * startFee : 起步价
     * timeFee : 时间费
     * distanceFee : 距离费
     * amountFee : 总金额
     * distance : 公里数
     * time : 时长
     * tollRoad : 高速费
     * tollCharge : 通行费
     * parkFee : 停车费
     * otherFee : 其他费用
     */

    @Json(name = ("orderNo"))
    public String orderNo;
    @Json(name = ("fromAddress"))
    public String fromAddress;
    @Json(name = ("fromLat"))
    public String fromLat;
    @Json(name = ("fromLon"))
    public String fromLon;
    @Json(name = ("toAddress"))
    public String toAddress;
    @Json(name = ("toLat"))
    public String toLat;
    @Json(name = ("toLon"))
    public String toLon;
    /**
     * startFee, timeFee, distanceFee and amountFee reuse OrderFinishBean's key names, but timeFee
     * and distanceFee are single strings here, so the two types can't decode the same JSON for
     * those keys.
     */
    @Json(name = ("startFee"))
    public String startFee;
    @Json(name = ("timeFee"))
    public String timeFee;
    @Json(name = ("distanceFee"))
    public String distanceFee;
    /**
     * amountFee is taken as sent; nothing here checks it against the sum of the other fees.
     */
    @Json(name = ("amountFee"))
    public String amountFee;
    /**
     * distance and time are strings here, while RealFeeResponse holds distance as a double, so
     * code moving values between the two has to convert.
     */
    @Json(name = ("distance"))
    public String distance;
    @Json(name = ("time"))
    public String time;
    /**
     * The extra charges use different keys from SendBillRequest: by the comments on both types,
     * tollRoad pairs with highSpeedFare, tollCharge with roadFare, parkFee with parkingFare and
     * otherFee with otherFare, so copying between the two must map each field by hand.
     */
    @Json(name = ("tollRoad"))
    public String tollRoad;
    @Json(name = ("tollCharge"))
    public String tollCharge;
    @Json(name = ("parkFee"))
    public String parkFee;
    @Json(name = ("otherFee"))
    public String otherFee;


    public String getAmountFee() {
        return amountFee;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceFee() {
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

    public String getOrderNo() {
        return orderNo;
    }

    public String getOtherFee() {
        return otherFee;
    }

    public String getParkFee() {
        return parkFee;
    }

    public String getStartFee() {
        return startFee;
    }

    public String getTime() {
        return time;
    }

    public String getTimeFee() {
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

    public String getTollCharge() {
        return tollCharge;
    }

    public String getTollRoad() {
        return tollRoad;
    }

    public void setAmountFee(String amountFee) {
        this.amountFee = amountFee;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceFee(String distanceFee) {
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

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOtherFee(String otherFee) {
        this.otherFee = otherFee;
    }

    public void setParkFee(String parkFee) {
        this.parkFee = parkFee;
    }

    public void setStartFee(String startFee) {
        this.startFee = startFee;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeFee(String timeFee) {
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

    public void setTollCharge(String tollCharge) {
        this.tollCharge = tollCharge;
    }

    public void setTollRoad(String tollRoad) {
        this.tollRoad = tollRoad;
    }
}
