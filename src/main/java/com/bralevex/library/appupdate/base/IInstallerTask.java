package com.bralevex.library.appupdate.base;

import com.bralevex.library.baselibrary.base.SkioActivity;
import com.dorrenor.module.update.http.response.base.BaseCheckResponse;

import java.io.File;

/**
 * Installs a downloaded APK.
 */
public interface IInstallerTask {
    void installApk(File apk, BaseCheckResponse response, SkioActivity activity);
}
