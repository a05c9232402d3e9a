// Stand-in for the Aliyun OSS Android SDK (not served by any registry): bytes were appended.
package com.alibaba.sdk.android.oss.model;

public class AppendObjectResult extends OSSResult {
    private final long nextPosition;

    public AppendObjectResult(long nextPosition) {
        this.nextPosition = nextPosition;
    }

    /** The object's new length, i.e. the position for the next append. */
    public long getNextPosition() {
        return nextPosition;
    }
}
