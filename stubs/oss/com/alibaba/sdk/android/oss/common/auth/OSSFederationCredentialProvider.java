// Stand-in for the Aliyun OSS Android SDK (not served by any registry): a provider the app subclasses to fetch STS credentials.
package com.alibaba.sdk.android.oss.common.auth;

public abstract class OSSFederationCredentialProvider implements OSSCredentialProvider {
    public abstract OSSFederationToken getFederationToken() throws Exception;
}
