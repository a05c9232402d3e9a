// Stand-in for the Aliyun OSS Android SDK (not served by any registry): where the client gets its credentials.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
