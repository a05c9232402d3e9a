// Stand-in for the Aliyun OSS Android SDK (not served by any registry): a bucket expiry rule.
package com.alibaba.sdk.android.oss.model;

public class BucketLifecycleRule {
    private boolean status;
    private String days;
    private String iaDays;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setIADays(String iaDays) {
        this.iaDays = iaDays;
    }
}
