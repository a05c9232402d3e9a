/*
 * Keeps one lazily built update coordinator that links the check, dialog, download and installer
 * tasks and relays dialog updates. Check, download and installer tasks come from TaskFactory in
 * the constructor. The dialog task arrives only through initDialogTask, which must run before
 * checkUpdate or downloadError because both call it without a null check. Dialog calls from
 * dismiss, downloadError and setProgress are posted through UiHandler rather than run on the
 * caller's thread.
 */
package com.bralevex.library.appupdate;

import com.bralevex.library.appupdate.base.ICheckTask;
import com.bralevex.library.appupdate.base.IDialogTask;
import com.bralevex.library.appupdate.base.IDownloadTask;
import com.bralevex.library.appupdate.base.IInstallerTask;
import com.bralevex.library.appupdate.http.ApiManager;
import com.bralevex.library.appupdate.http.UpdateApi;
import androidx.appcompat.app.AppCompatActivity;
import com.bralevex.library.log.LogUtil;

//代理更新任务，并最终提供给外部调用
public class AppUpdate {
    /**
     * Volatile so the double-checked locking in instance() hands other threads a fully built
     * object.
     */
    private static volatile AppUpdate mInstance;
    IDownloadTask mDownloadTask;
    IInstallerTask mInstallerTask;
    IDialogTask mDialogTask;
    ICheckTask mCheckTask;

    private AppUpdate() {
        mInstallerTask = TaskFactory.installTask();
        mDownloadTask = TaskFactory.downloadTask();
        mCheckTask = TaskFactory.checkTask();
    }

    public static AppUpdate instance() {
        if (mInstance == null) {
            synchronized (AppUpdate.class) {
                // Rechecked under the lock so two threads that both saw null build only one
                // instance.
                if (mInstance == null) {
                    mInstance = new AppUpdate();
                }
            }
        }

        return mInstance;
    }

    public void initDialogTask(IDialogTask dialogTask) {
        mDialogTask = dialogTask;
        // Wires check to dialog to download to installer; a later call swaps the dialog in both
        // this holder and the check task.
        mDownloadTask.setInstallerTask(mInstallerTask);
        mDialogTask.setDownloadTask(mDownloadTask);
        mCheckTask.setDialog(dialogTask);
    }

    @Deprecated
    public void checkUpdate(UpdateApi api,boolean softUpdate, AppCompatActivity activity) {
        if (!mDialogTask.isShowing()) {
            LogUtil.i("AppUpdate", "checkUpdate");
            // Soft update is sent as "0" and forced as "1"; a call while the dialog shows is
            // ignored.
            mCheckTask.checkUpdate(api, softUpdate ? "0":"1", activity);
        }
    }

    public void checkUpdate(AppCompatActivity activity, boolean softUpdate){
        checkUpdate(ApiManager.createUpdateApi(), softUpdate, activity);
    }


    public void dismiss() {
        if (mDialogTask != null) {
            UiHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDialogTask.dismiss();
                }
            });
        }
    }

    public void downloadError(AppCompatActivity activity){
        UiHandler.post(new Runnable() {
            @Override
            public void run() {
                mDialogTask.downloadError(activity);
                LogUtil.i("AppUpdate","downloadError");
            }
        });
    }

    public void setProgress(int progress) {
        if (mDialogTask != null) {
            UiHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDialogTask.showProgress(progress);
                }
            });
        }
    }

}
