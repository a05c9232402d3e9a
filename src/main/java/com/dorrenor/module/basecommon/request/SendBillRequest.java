/*
 * Holds the fields of a request: an address with latitude and longitude, an order number and four
 * fare amounts. All are strings with plain getters and setters, and nothing parses or checks them.
 * Each @Json name equals its field name, so Moshi uses the same key either way. If a field is
 * renamed, its annotation has to stay for the JSON key to remain unchanged.
 */
package com.dorrenor.module.basecommon.request;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class SendBillRequest implements Serializable {

    /**
     * The fields are package-private, so code in the same package can set them without going
     * through the setters.
     */
    @Json(name = "addr")
    String addr;//目的地位置
    @Json(name = "highSpeedFare")
    String highSpeedFare;//高速费
    /**
     * Latitude and longitude are strings, so no numeric range check happens here.
     */
    @Json(name = "lat")
    String lat;//目的地纬度
    @Json(name = "lon")
    String lon;//目的地经度
    @Json(name = "orderNo")
    String orderNo;//订单编号
    /**
     * Fare amounts are free text, so their number format is whatever the caller supplies.
     */
    @Json(name = "otherFare")
    String otherFare;//其他费用
    @Json(name = "parkingFare")
    String parkingFare;//停车费
    @Json(name = "roadFare")
    String roadFare;//路桥费


    public String getAddr() {
        return addr;
    }

    public String getHighSpeedFare() {
        return highSpeedFare;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOtherFare() {
        return otherFare;
    }

    public String getParkingFare() {
        return parkingFare;
    }

    public String getRoadFare() {
        return roadFare;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setHighSpeedFare(String highSpeedFare) {
        this.highSpeedFare = highSpeedFare;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOtherFare(String otherFare) {
        this.otherFare = otherFare;
    }

    public void setParkingFare(String parkingFare) {
        this.parkingFare = parkingFare;
    }

    public void setRoadFare(String roadFare) {
        this.roadFare = roadFare;
    }
}
