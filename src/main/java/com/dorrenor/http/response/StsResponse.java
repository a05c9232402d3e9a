/*
 * Serializable holder for temporary STS credentials. Moshi maps the JSON keys accessKeyId,
 * accessKeySecret and securityToken onto the fields of the same names through @Json, and plain
 * getters and setters expose them. A key absent from the JSON leaves its field null.
 */
package com.dorrenor.http.response;

import com.meituan.robust.ChangeQuickRedirect;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Description: STS 临时授权返回结果体
 */
public final class StsResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ID
     */
    @Json(name = "accessKeyId")
    public String accessKeyId;

    /**
     * SECRET
     */
    @Json(name = "accessKeySecret")
    public String accessKeySecret;

    /**
     * TOKEN
     */
    @Json(name = "securityToken")
    public String securityToken;


    public final String getAccessKeyId() {
        return accessKeyId;
    }

    public final String getAccessKeySecret() {
        return accessKeySecret;
    }

    public final String getSecurityToken() {
        return securityToken;
    }

    public final void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public final void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public final void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
