// Stand-in for the Aliyun OSS Android SDK (not served by any registry): temporary (STS) credentials.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSFederationToken {
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;
    private final long expiration;

    public OSSFederationToken(String accessKeyId, String accessKeySecret, String securityToken, long expiration) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }
}
