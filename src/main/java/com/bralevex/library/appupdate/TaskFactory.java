/*
 * Static factories for the update steps. The check and download factories build a new
 * implementation on each call, and the installer is a lambda that opens the APK with an
 * ACTION_VIEW intent.
 */
package com.bralevex.library.appupdate;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.bralevex.library.appupdate.base.ICheckTask;
import com.bralevex.library.appupdate.base.IDownloadTask;
import com.bralevex.library.appupdate.base.IInstallerTask;
import com.bralevex.library.appupdate.task.CheckTaskImpl;
import com.bralevex.library.appupdate.task.DownLoadTaskImpl;
import com.bralevex.library.fileprovider.FileProviderUtil;

/**
 * Builds the tasks AppUpdate chains together: check -> (dialog) -> download -> install.
 */
final class TaskFactory {

    private TaskFactory() {
    }

    static ICheckTask checkTask() {
        return new CheckTaskImpl();
    }

    static IDownloadTask downloadTask() {
        return new DownLoadTaskImpl();
    }

    /**
     * Opens the system package installer for the APK; from Android 7 the file is shared through
     * the app's FileProvider.
     */
    static IInstallerTask installTask() {
        return (apk, response, activity) -> {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity,
                        FileProviderUtil.INSTANCE.getFileProviderName(activity), apk);
            } else {
                uri = Uri.fromFile(apk);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content Uri, and
            // FLAG_ACTIVITY_NEW_TASK starts the installer as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        };
    }
}
