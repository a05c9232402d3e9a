// Stand-in for the Aliyun OSS Android SDK (not served by any registry): add bytes at the end of an appendable object.
package com.alibaba.sdk.android.oss.model;

public class AppendObjectRequest extends OSSRequest {
    private final String bucketName;
    private final String objectKey;
    private final byte[] uploadData;
    private final ObjectMetadata metadata;
    private long position;

    public AppendObjectRequest(String bucketName, String objectKey, byte[] uploadData, ObjectMetadata metadata) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadData = uploadData;
        this.metadata = metadata;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public byte[] getUploadData() {
        return uploadData;
    }

    public ObjectMetadata getMetadata() {
        return metadata;
    }

    /** Where the data goes; must equal the object's current length. */
    public void setPosition(long position) {
        this.position = position;
    }

    public long getPosition() {
        return position;
    }
}
