// Stand-in for the Aliyun OSS Android SDK (not served by any registry): an object's content.
package com.alibaba.sdk.android.oss.model;

import java.io.InputStream;

public class GetObjectResult extends OSSResult {
    private final InputStream objectContent;
    private final ObjectMetadata metadata;

    public GetObjectResult(InputStream objectContent, ObjectMetadata metadata) {
        this.objectContent = objectContent;
        this.metadata = metadata;
    }

    public InputStream getObjectContent() {
        return objectContent;
    }

    public ObjectMetadata getMetadata() {
        return metadata;
    }
}
