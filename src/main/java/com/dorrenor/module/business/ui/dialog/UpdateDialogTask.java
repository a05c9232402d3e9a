/*
 * Drives one update dialog for AppUpdate. showUpdateDialog builds the dialog from the check
 * response, and the button switches it to its progress view and starts the download task.
 * showProgress and downloadError then update whichever dialog is current. Every update is skipped
 * once that dialog is no longer showing.
 */
package com.dorrenor.module.business.ui.dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.bralevex.library.appupdate.base.IDialogTask;
import com.bralevex.library.appupdate.base.IDownloadTask;
import com.dorrenor.module.update.http.response.base.BaseCheckResponse;

/**
 * The update dialog of AppUpdate (registered once by the Application): offers the new version,
 * 立即更新 hands it to the download task and shows the progress; a failed download brings the
 * prompt back.
 */
public class UpdateDialogTask implements IDialogTask {

    private IDownloadTask downloadTask;
    private UpdateDialog dialog;
    /**
     * Kept from the last response so that downloadError can put the dialog back into its forced or
     * optional state.
     */
    private boolean forceUpdate;

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void setDownloadTask(IDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void showUpdateDialog(BaseCheckResponse response, AppCompatActivity activity) {
        // For a finishing activity no dialog is built, and any earlier dialog stays in the dialog
        // field.
        if (activity.isFinishing()) {
            return;
        }
        forceUpdate = response.isForceUpdate();
        UpdateDialog updateDialog = new UpdateDialog(activity);
        updateDialog.setMessage(response.getDesc());
        updateDialog.setForceUpdate(forceUpdate);
        // setDownloadTask must have been called before the button is tapped, because the click
        // hands the download straight to that task.
        updateDialog.setClickListener(v -> {
            updateDialog.showProgressView();
            downloadTask.doDownload(response, activity);
        });
        dialog = updateDialog;
        updateDialog.show();
    }

    @Override
    public void showProgress(int progress) {
        // Progress that arrives after the dialog closes is dropped.
        if (isShowing()) {
            dialog.showProgressView();
            dialog.setProgress(progress);
        }
    }

    @Override
    public void downloadError(AppCompatActivity activity) {
        if (isShowing()) {
            // Restores the prompt that matches the saved forceUpdate flag, so the user can try the
            // download again.
            dialog.applyForceUpdateState(forceUpdate);
        }
    }

    @Override
    public void clearCacheFile(AppCompatActivity activity) {
        // Leaves clearing the cache entirely to the download task.
        downloadTask.clearCache(activity);
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
