// Stand-in for the Aliyun OSS Android SDK (not served by any registry): rules were stored.
package com.alibaba.sdk.android.oss.model;

public class PutBucketLifecycleResult extends OSSResult {
}
