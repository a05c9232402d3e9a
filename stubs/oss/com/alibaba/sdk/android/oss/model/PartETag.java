// Stand-in for the Aliyun OSS Android SDK (not served by any registry): a part number and its ETag.
package com.alibaba.sdk.android.oss.model;

public class PartETag {
    private final int partNumber;
    private final String eTag;

    public PartETag(int partNumber, String eTag) {
        this.partNumber = partNumber;
        this.eTag = eTag;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public String getETag() {
        return eTag;
    }
}
