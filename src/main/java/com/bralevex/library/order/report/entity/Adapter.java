/*
 * Getters exposing a report item's no, order time, start and end address as strings.
 */
package com.bralevex.library.order.report.entity;

public interface Adapter {

    String getNo();

    String getOrderTime();

    String getStartAddress();

    String getEndAddress();
}
