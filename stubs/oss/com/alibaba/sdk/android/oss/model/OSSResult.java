// Stand-in for the Aliyun OSS Android SDK (not served by any registry): what every result has.
package com.alibaba.sdk.android.oss.model;

import java.util.UUID;

public class OSSResult {
    private int statusCode = 200;
    /**
     * A random UUID in this stub; the real SDK takes it from the response.
     */
    private String requestId = UUID.randomUUID().toString();

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getRequestId() {
        return requestId;
    }
}
