/*
 * Abstract contract for an update-check result, covering download URL, new version, title,
 * description, date, web page, MD5 and a force flag. UpgradeResponse implements it from its JSON
 * fields.
 */
package com.dorrenor.module.update.http.response.base;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public abstract class BaseCheckResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public abstract String getDownloadUrl();

    public abstract String getNewVersion();

    public abstract String getTitle();

    public abstract String getDesc();

    public abstract String getDateTime();

    public abstract String getWebPage();

    public abstract String getMD5();

    public abstract boolean isForceUpdate();
}
