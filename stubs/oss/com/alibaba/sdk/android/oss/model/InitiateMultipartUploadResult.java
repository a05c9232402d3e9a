// Stand-in for the Aliyun OSS Android SDK (not served by any registry): a multipart upload was started.
package com.alibaba.sdk.android.oss.model;

public class InitiateMultipartUploadResult extends OSSResult {
    private final String uploadId;

    public InitiateMultipartUploadResult(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        return uploadId;
    }
}
