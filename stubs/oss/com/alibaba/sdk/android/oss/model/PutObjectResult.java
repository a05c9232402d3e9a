// Stand-in for the Aliyun OSS Android SDK (not served by any registry): an object was stored.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult extends OSSResult {
    private final String eTag;

    public PutObjectResult(String eTag) {
        this.eTag = eTag;
    }

    public String getETag() {
        return eTag;
    }
}
