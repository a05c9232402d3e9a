/*
 * Moshi-mapped body of the upgrade check that adapts its fields to BaseCheckResponse for the
 * dialog and download code. lastVersion serves as the new version, url as the download link, title
 * and content as the text, and policy decides whether the update is forced. Date time and MD5 are
 * reported as empty strings, and no web page is offered.
 */
package com.bralevex.library.appupdate.http.response;

import android.text.TextUtils;

import com.squareup.moshi.Json;
import com.dorrenor.module.update.http.response.base.BaseCheckResponse;

public class UpgradeResponse extends BaseCheckResponse {

    @Json(name = "lastVersion")
    String lastVersion;
    @Json(name = "url")
    String url;
    @Json(name = "title")
    String title;
    @Json(name = "content")
    String content;
    /**
     * Read by CheckTaskImpl, where only the string 1 offers an update.
     */
    @Json(name = "upgrade")
    String upgrade;
    //1硬升级，其余软升级
    @Json(name = "policy")
    String policy;


    public String getContent() {
        return content;
    }

    @Override
    public String getDateTime() {
        return "";
    }

    @Override
    public String getMD5() {
        return "";
    }

    @Override
    public String getDesc() {
        // Turns literal backslash-n pairs from the server into real newlines and stores the result
        // back in content, so later getContent calls also see the converted text; a second call
        // finds nothing left to replace.
        if (!TextUtils.isEmpty(content)) {
            content = content.replace("\\n", "\n");
        }
        return content;
    }

    @Override
    public String getWebPage() {
        return null;
    }

    @Override
    public boolean isForceUpdate() {
        // Only a policy of exactly 1 forces the update; null or any other value gives a soft
        // update.
        return "1".equals(policy);
    }

    @Override
    public String getDownloadUrl() {
        return url;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    @Override
    public String getNewVersion() {
        return lastVersion;
    }

    public String getPolicy() {
        return policy;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public String getUrl() {
        return url;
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

}
