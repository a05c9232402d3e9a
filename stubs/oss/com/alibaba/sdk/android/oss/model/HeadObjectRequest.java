// Stand-in for the Aliyun OSS Android SDK (not served by any registry): read an object's metadata.
package com.alibaba.sdk.android.oss.model;

public class HeadObjectRequest extends OSSRequest {
    private final String bucketName;
    private final String objectKey;

    public HeadObjectRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }
}
