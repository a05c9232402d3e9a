/*
 * Serializable holder for a user id and an app version, mapped by Moshi annotations to the uid and
 * appVersion JSON keys. The constructor takes the version first and the uid second, the reverse of
 * the field order.
 */
package com.bralevex.library.appupdate.http.request;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class UpgradeRequest implements Serializable {

    @Json(name = "uid")
    String uid;
    @Json(name = "appVersion")
    String appVersion;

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
