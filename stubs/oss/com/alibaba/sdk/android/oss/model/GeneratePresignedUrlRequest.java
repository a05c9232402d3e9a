// Stand-in for the Aliyun OSS Android SDK (not served by any registry): ask for a URL to an object.
package com.alibaba.sdk.android.oss.model;

public class GeneratePresignedUrlRequest extends OSSRequest {
    private final String bucketName;
    private final String objectKey;
    private String process;

    public GeneratePresignedUrlRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    /** An image/video processing instruction added to the URL. */
    public void setProcess(String process) {
        this.process = process;
    }

    public String getProcess() {
        return process;
    }
}
