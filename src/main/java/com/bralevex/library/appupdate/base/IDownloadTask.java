package com.bralevex.library.appupdate.base;

import com.bralevex.library.baselibrary.base.SkioActivity;
import com.dorrenor.module.update.http.response.base.BaseCheckResponse;

/**
 * Downloads the new APK and hands it to the installer.
 */
public interface IDownloadTask {
    void setInstallerTask(IInstallerTask installerTask);

    void doDownload(BaseCheckResponse response, SkioActivity activity);

    void clearCache(SkioActivity activity);
}
