package com.bralevex.library.appupdate.base;

import androidx.appcompat.app.AppCompatActivity;
import com.dorrenor.module.update.http.response.base.BaseCheckResponse;

/**
 * Downloads the new APK and hands it to the installer.
 */
public interface IDownloadTask {
    /**
     * The step the downloaded APK file is handed to.
     */
    void setInstallerTask(IInstallerTask installerTask);

    void doDownload(BaseCheckResponse response, AppCompatActivity activity);

    void clearCache(AppCompatActivity activity);
}
