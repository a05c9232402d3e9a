/*
 * Holds the bill a client submits for an order: the order number, a location given as address plus
 * latitude and longitude, and four extra charges, each kept as a string. Moshi reads and writes
 * the public fields under the keys named in the @Json annotations, and the getters and setters
 * only pass values through.
 */
package com.dorrenor.module.rpc.request;

import com.meituan.robust.ChangeQuickRedirect;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class SendBillRequest implements Serializable {
    /**
     * Static, so both Moshi and Java serialization skip it; it never appears in the JSON body or
     * in the serialized form.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * highSpeedFare : 高速费
     * roadFare : 通行费
     * parkingFare : 停车费
     * otherFare : 其他费用
     */

    @Json(name = "orderNo")
    public String orderNo;
    @Json(name = "addr")
    public String addr;
    /**
     * Coordinates are strings, so no number formatting or range check happens here; whatever text
     * the caller sets is written as is.
     */
    @Json(name = "lat")
    public String lat;
    @Json(name = "lon")
    public String lon;
    @Json(name = "highSpeedFare")
    public String highSpeedFare;
    @Json(name = "roadFare")
    public String roadFare;
    @Json(name = "parkingFare")
    public String parkingFare;
    @Json(name = "otherFare")
    public String otherFare;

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
