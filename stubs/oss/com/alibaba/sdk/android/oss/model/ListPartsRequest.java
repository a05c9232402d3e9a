// Stand-in for the Aliyun OSS Android SDK (not served by any registry): list the parts uploaded so far.
package com.alibaba.sdk.android.oss.model;

public class ListPartsRequest extends OSSRequest {
    private final String bucketName;
    private final String objectKey;
    private final String uploadId;

    public ListPartsRequest(String bucketName, String objectKey, String uploadId) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadId = uploadId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadId() {
        return uploadId;
    }
}
