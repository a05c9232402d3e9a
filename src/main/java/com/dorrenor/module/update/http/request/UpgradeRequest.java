/*
 * Serializable request body carrying the app version and user id, mapped by Moshi to the JSON
 * names appVersion and uid. It is a plain holder: the constructor sets both fields and getters and
 * setters expose them.
 */
package com.dorrenor.module.update.http.request;

import com.meituan.robust.ChangeQuickRedirect;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class UpgradeRequest implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Json(name = "appVersion")
    public String appVersion;
    @Json(name = "uid")
    public String uid;

    public UpgradeRequest(String appVersion, String uid) {
        this.appVersion = appVersion;
        this.uid = uid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getUid() {
        return uid;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
