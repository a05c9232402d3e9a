package com.dorrenor.module.rpc.request;

import com.meituan.robust.ChangeQuickRedirect;

import g.j.b.g_2;

import java.io.Serializable;

/**
 * All fares and coordinates are strings with no numeric check, so any format, including null, is
 * passed through as given.
 */
public class SendBillRequest implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * highSpeedFare : 高速费
     * roadFare : 通行费
     * parkingFare : 停车费
     * otherFare : 其他费用
     */

    @g_2(name = "orderNo")
    public String orderNo;
    @g_2(name = "addr")
    public String addr;
    /**
     * lat and lon are separate text values, and no check keeps them paired or in range.
     */
    @g_2(name = "lat")
    public String lat;
    @g_2(name = "lon")
    public String lon;
    /**
     * These fare names differ from SendBillResponse, which uses tollRoad, tollCharge, parkFee and
     * otherFee. The notes above and there pair them by meaning.
     */
    @g_2(name = "highSpeedFare")
    public String highSpeedFare;
    @g_2(name = "roadFare")
    public String roadFare;
    @g_2(name = "parkingFare")
    public String parkingFare;
    @g_2(name = "otherFare")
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
