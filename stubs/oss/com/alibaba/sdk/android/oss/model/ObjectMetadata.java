// Stand-in for the Aliyun OSS Android SDK (not served by any registry): an object's content type, length and expiry.
package com.alibaba.sdk.android.oss.model;

import java.util.Date;

public class ObjectMetadata {
    private String contentType;
    private Date expirationTime;
    private long contentLength;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setExpirationTime(Date expirationTime) {
        this.expirationTime = expirationTime;
    }

    public Date getExpirationTime() {
        return expirationTime;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getContentLength() {
        return contentLength;
    }
}
