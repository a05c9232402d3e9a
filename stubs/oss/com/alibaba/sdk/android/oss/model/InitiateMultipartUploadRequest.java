// Stand-in for the Aliyun OSS Android SDK (not served by any registry): start a multipart upload.
package com.alibaba.sdk.android.oss.model;

public class InitiateMultipartUploadRequest extends OSSRequest {
    private final String bucketName;
    private final String objectKey;
    private final ObjectMetadata metadata;

    public InitiateMultipartUploadRequest(String bucketName, String objectKey, ObjectMetadata metadata) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.metadata = metadata;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public InitiateMultipartUploadRequest(String bucketName, String objectKey) {
        this(bucketName, objectKey, null);
    }

    public ObjectMetadata getMetadata() {
        return metadata;
    }
}
