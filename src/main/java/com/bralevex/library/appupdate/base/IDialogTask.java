package com.bralevex.library.appupdate.base;

import androidx.appcompat.app.AppCompatActivity;
import com.dorrenor.module.update.http.response.base.BaseCheckResponse;

/**
 * The update dialog: offers the new version, shows the download progress and its failure.
 */
public interface IDialogTask {
    boolean isShowing();

    /**
     * The next step of the chain: the download the dialog starts.
     */
    void setDownloadTask(IDownloadTask downloadTask);

    void showUpdateDialog(BaseCheckResponse response, AppCompatActivity activity);

    void showProgress(int progress);

    void downloadError(AppCompatActivity activity);

    void clearCacheFile(AppCompatActivity activity);

    void dismiss();
}
