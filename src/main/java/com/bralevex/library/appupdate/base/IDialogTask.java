package com.bralevex.library.appupdate.base;

import com.bralevex.library.baselibrary.base.SkioActivity;
import com.dorrenor.module.update.http.response.base.BaseCheckResponse;

/**
 * The update dialog: offers the new version, shows the download progress and its failure.
 */
public interface IDialogTask {
    boolean isShowing();

    void setDownloadTask(IDownloadTask downloadTask);

    void showUpdateDialog(BaseCheckResponse response, SkioActivity activity);

    void showProgress(int progress);

    void downloadError(SkioActivity activity);

    void clearCacheFile(SkioActivity activity);

    void dismiss();
}
