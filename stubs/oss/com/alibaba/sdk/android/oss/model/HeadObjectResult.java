// Stand-in for the Aliyun OSS Android SDK (not served by any registry): an object's metadata.
package com.alibaba.sdk.android.oss.model;

public class HeadObjectResult extends OSSResult {
    private final ObjectMetadata metadata;

    public HeadObjectResult(ObjectMetadata metadata) {
        this.metadata = metadata;
    }

    public ObjectMetadata getMetadata() {
        return metadata;
    }
}
