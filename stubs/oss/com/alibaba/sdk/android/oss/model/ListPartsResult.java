// Stand-in for the Aliyun OSS Android SDK (not served by any registry): the parts uploaded so far.
package com.alibaba.sdk.android.oss.model;

import java.util.List;

public class ListPartsResult extends OSSResult {
    private final List<PartSummary> parts;

    public ListPartsResult(List<PartSummary> parts) {
        this.parts = parts;
    }

    public List<PartSummary> getParts() {
        return parts;
    }
}
