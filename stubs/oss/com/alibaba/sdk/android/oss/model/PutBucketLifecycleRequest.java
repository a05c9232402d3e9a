// Stand-in for the Aliyun OSS Android SDK (not served by any registry): set a bucket's lifecycle rules.
package com.alibaba.sdk.android.oss.model;

import java.util.ArrayList;
import java.util.List;

public class PutBucketLifecycleRequest extends OSSRequest {
    private String bucketName;
    private List<BucketLifecycleRule> lifecycleRules = new ArrayList<>();

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setLifecycleRules(List<BucketLifecycleRule> lifecycleRules) {
        this.lifecycleRules = lifecycleRules;
    }

    public List<BucketLifecycleRule> getLifecycleRules() {
        return lifecycleRules;
    }
}
