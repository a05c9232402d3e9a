// Stand-in for the Aliyun OSS Android SDK (not served by any registry): a part was stored.
package com.alibaba.sdk.android.oss.model;

public class UploadPartResult extends OSSResult {
    private final String eTag;

    public UploadPartResult(String eTag) {
        this.eTag = eTag;
    }

    public String getETag() {
        return eTag;
    }
}
