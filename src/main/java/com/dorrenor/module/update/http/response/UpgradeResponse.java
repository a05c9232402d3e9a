/*
 * Moshi-mapped reply to an update check that fulfils the BaseCheckResponse contract from six
 * string fields. getDownloadUrl and getUrl both return url, and getNewVersion and getLastVersion
 * both return lastVersion. getDateTime, getWebPage and getMD5 return fixed values rather than
 * parsed data. isForceUpdate derives the force flag from policy, and getDesc turns escaped line
 * breaks in content into real ones.
 */
package com.dorrenor.module.update.http.response;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dorrenor.module.update.http.response.base.BaseCheckResponse;

import com.squareup.moshi.Json;

public class UpgradeResponse extends BaseCheckResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getContent() {
        return content;
    }
    /**
     * Replaces each literal backslash-n pair with a newline and stores the result back into
     * content. Later getContent calls therefore return the converted text, and repeat calls find
     * nothing left to replace. Null or empty content is returned as is.
     */
    public String getDesc(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2784, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        if (!TextUtils.isEmpty(content)) {
            content=content.replace("\\n", "\n");
        }
        return content;
    }

    public String getDownloadUrl() {
        return url;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public String getNewVersion() {
        return lastVersion;
    }
    /**
     * These three are constants; no JSON field feeds them.
     */
    public String getDateTime() { return ""; }
    public String getWebPage() { return null; }
    public String getMD5() { return ""; }

    public String getPolicy() {
        return policy;
    }

    public String getTitle() {
        return title;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 0:不强刷 1 强刷
     */
    @Override
    public boolean isForceUpdate() {
        // Only a policy of exactly "1" forces the update. "0", null or any other text gives false.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2783, new Class[0], Boolean.TYPE);
        return patchProxyResult.isSupported ? ((Boolean) patchProxyResult.result).booleanValue() : "1".equals(policy);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpgrade(String upgrade) {
        this.upgrade = upgrade;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Json(name = "content")
    public String content;
    @Json(name = "lastVersion")
    public String lastVersion;
    @Json(name = "policy")
    public String policy;
    @Json(name = "title")
    public String title;
    @Json(name = "upgrade")
    public String upgrade;
    @Json(name = "url")
    public String url;


}
