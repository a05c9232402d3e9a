/*
 * Plain mutable holder for the access key id, access key secret and security token of an STS
 * response. Each field has a getter and a setter and stays null until it is set. The class is
 * Serializable, so instances can go through Java serialization.
 */
package com.bralevex.library.baselibrary.oss.bean;

import com.squareup.moshi.Json;

import java.io.Serializable;

public final class StsResponse implements Serializable {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public final String getAccessKeyId() {
        return this.accessKeyId;
    }

    public final String getAccessKeySecret() {
        return this.accessKeySecret;
    }

    public final String getSecurityToken() {
        return this.securityToken;
    }

    @Json(name = "accessKeyId")
    public static void accessKeyId$annotations() {
    }

    @Json(name = "accessKeySecret")
    public static void accessKeySecret$annotations() {
    }

    @Json(name = "securityToken")
    public static void securityToken$annotations() {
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
