package com.dorrenor.module.rpc.response.order;

import com.meituan.robust.ChangeQuickRedirect;

import g.j.b.g_2;

import java.io.Serializable;

/**
 * The fee names here differ from SendBillRequest. By the notes below, tollRoad pairs with
 * highSpeedFare, tollCharge with roadFare, parkFee with parkingFare and otherFee with otherFare.
 */
public class SendBillResponse implements Serializable {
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

    @g_2(name = ("orderNo"))
    public String orderNo;
    /**
     * Coordinates are kept as text with no range or format check. A null or malformed value only
     * shows up where it is parsed.
     */
    @g_2(name = ("fromAddress"))
    public String fromAddress;
    @g_2(name = ("fromLat"))
    public String fromLat;
    @g_2(name = ("fromLon"))
    public String fromLon;
    @g_2(name = ("toAddress"))
    public String toAddress;
    @g_2(name = ("toLat"))
    public String toLat;
    @g_2(name = ("toLon"))
    public String toLon;
    @g_2(name = ("startFee"))
    public String startFee;
    /**
     * timeFee and distanceFee are single strings here. OrderFinishBean uses the same names for
     * lists of items, so the two classes cannot share code for these fields.
     */
    @g_2(name = ("timeFee"))
    public String timeFee;
    @g_2(name = ("distanceFee"))
    public String distanceFee;
    @g_2(name = ("amountFee"))
    public String amountFee;
    /**
     * distance and time are strings here, while RealFeeResponse holds distance as a double.
     * Convert them before comparing the two.
     */
    @g_2(name = ("distance"))
    public String distance;
    @g_2(name = ("time"))
    public String time;
    @g_2(name = ("tollRoad"))
    public String tollRoad;
    @g_2(name = ("tollCharge"))
    public String tollCharge;
    @g_2(name = ("parkFee"))
    public String parkFee;
    @g_2(name = ("otherFee"))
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
