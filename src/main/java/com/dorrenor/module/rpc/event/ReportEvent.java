/*
 * Immutable pair of an uploaded recording's url and its order number, both fixed in the
 * constructor and read through accessors.
 */
package com.dorrenor.module.rpc.event;

/**
 * 订单录音上传完成：url 为文件地址，由 EventsHandler 上报给服务端。
 */
public final class ReportEvent {
    private final String url;
    private final String orderId;

    public ReportEvent(String url, String orderId) {
        this.url = url;
        this.orderId = orderId;
    }

    public String url() {
        return url;
    }

    public String orderId() {
        return orderId;
    }
}
