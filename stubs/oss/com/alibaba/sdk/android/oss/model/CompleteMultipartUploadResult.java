// Stand-in for the Aliyun OSS Android SDK (not served by any registry): the parts were joined.
package com.alibaba.sdk.android.oss.model;

public class CompleteMultipartUploadResult extends OSSResult {
    private final String objectKey;

    public CompleteMultipartUploadResult(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getObjectKey() {
        return objectKey;
    }
}
