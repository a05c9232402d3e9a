/*
 * Single-method interface, so TaskFactory can supply it as a lambda taking the APK, the check
 * response and the activity.
 */
package com.bralevex.library.appupdate.base;

import androidx.appcompat.app.AppCompatActivity;
import com.dorrenor.module.update.http.response.base.BaseCheckResponse;

import java.io.File;

/**
 * Installs a downloaded APK.
 */
public interface IInstallerTask {
    void installApk(File apk, BaseCheckResponse response, AppCompatActivity activity);
}
