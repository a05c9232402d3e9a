// Stand-in for the Aliyun OSS Android SDK (not served by any registry): upload one part of a multipart upload.
package com.alibaba.sdk.android.oss.model;

public class UploadPartRequest extends OSSRequest {
    private final String bucketName;
    private final String objectKey;
    private final String uploadId;
    private final int partNumber;
    private byte[] partContent;
    private String md5Digest;

    public UploadPartRequest(String bucketName, String objectKey, String uploadId, int partNumber) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadId = uploadId;
        this.partNumber = partNumber;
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

    public int getPartNumber() {
        return partNumber;
    }

    public void setPartContent(byte[] partContent) {
        this.partContent = partContent;
    }

    public byte[] getPartContent() {
        return partContent;
    }

    /** Base64 MD5 of the part; the store rejects a part that does not match it. */
    public void setMd5Digest(String md5Digest) {
        this.md5Digest = md5Digest;
    }

    public String getMd5Digest() {
        return md5Digest;
    }
}
