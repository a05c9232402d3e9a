/*
 * Holds a bill read from JSON: an order number, start and end addresses with coordinates, a billed
 * distance and time, and fees split into start, distance, time, parking, toll, road and other
 * charges, along with a total. All seventeen fields are strings with plain getters and setters.
 * Moshi fills each field from the key in its @Json annotation, which matches the field name.
 * Nothing here derives a total or checks one, so a total that does not match its parts passes
 * through as it is. A missing key leaves its field null.
 */
package com.dorrenor.module.basecommon.response.order;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class SendBillResponse implements Serializable {
    /**
     * amountFee is stored as received and is not derived from the other fee fields.
     */
    @Json(name = "amountFee")
    private String amountFee;//总费用
    /**
     * distance is a string here, while RealFeeResponse holds its distance as a double, so moving a
     * value between the two needs explicit parsing.
     */
    @Json(name = "distance")
    private String distance;//                     计费里程
    /**
     * Where OrderFinishBean gives distance and time fees as lists of rows, this class holds each
     * as a single string.
     */
    @Json(name = "distanceFee")
    private String distanceFee;//                     计费里程费用
    @Json(name = "fromAddress")
    private String fromAddress;//开始订单地址
    /**
     * Coordinates are strings, so no range or number check happens here.
     */
    @Json(name = "fromLat")
    private String fromLat;//                     开始订单纬度
    @Json(name = "fromLon")
    private String fromLon;//                     开始订单经度
    @Json(name = "orderNo")
    private String orderNo;//                     订单编号
    /**
     * The keys otherFee and parkFee differ from otherFare and parkingFare in SendBillRequest, so
     * the same JSON does not fill both classes and values must be copied field by field.
     */
    @Json(name = "otherFee")
    private String otherFee;//                     其他费用
    @Json(name = "parkFee")
    private String parkFee;//                     停车费
    @Json(name = "startFee")
    private String startFee;//                     起步价格
    @Json(name = "time")
    private String time;//                     计费时长
    @Json(name = "timeFee")
    private String timeFee;//                     计费时长费用
    @Json(name = "toAddress")
    private String toAddress;//                     结束订单地址
    @Json(name = "toLat")
    private String toLat;//                     结束订单纬度
    @Json(name = "toLon")
    private String toLon;//                     结束订单经度
    /**
     * tollCharge and tollRoad use keys unlike any fare key in SendBillRequest, so mapping them to
     * the request fields has to be written out explicitly.
     */
    @Json(name = "tollCharge")
    private String tollCharge;//                     高速费
    @Json(name = "tollRoad")
    private String tollRoad;//                       路桥费用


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
