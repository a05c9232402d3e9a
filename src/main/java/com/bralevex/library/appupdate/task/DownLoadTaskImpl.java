/*
 * Downloads an update APK on a background thread and hands it to the installer task. doDownload
 * starts a thread that runs downloadImpl. That method names an .apk and a .temp file after the new
 * version inside an appupdate folder under the app's external Downloads directory, then opens an
 * HTTP GET. It streams the body into the temp file while reporting whole-percent progress to
 * AppUpdate, then renames the temp file and installs it. When the connection or the write fails,
 * it opens the download URL in a browser and reports a download error to AppUpdate, except when
 * both connection attempts only return a non-2xx status. setInstallerTask must be called before a
 * download completes.
 */
package com.bralevex.library.appupdate.task;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.bralevex.library.appupdate.AppUpdate;
import com.bralevex.library.util.file.FileHelper;
import com.bralevex.library.appupdate.base.IDownloadTask;
import com.bralevex.library.appupdate.base.IInstallerTask;
import com.dorrenor.module.update.http.response.base.BaseCheckResponse;
import androidx.appcompat.app.AppCompatActivity;
import com.bralevex.library.baselibrary.constants.GlobalConstant;
import com.bralevex.library.log.LogUtil;
import com.bralevex.library.util.app.AppHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

import okhttp3.HttpUrl;

/**
 * 下载apk
 * 1.URL地址校验
 * 2.下载。。。
 * 3.下载失败，跳转到网页（保底）
 */
public class DownLoadTaskImpl implements IDownloadTask {

    /**
     * Receives the finished APK and is set through setInstallerTask; if it is still null at
     * install time, the NullPointerException is only logged by the catch in doDownload's thread.
     */
    private IInstallerTask mInstallTask;

    private static final boolean supportRange = false;
    /**
     * Last percent passed to AppUpdate.setProgress, which showProgress uses to skip repeated
     * values.
     */
    int oldProgress = 0;
    /**
     * Target APK and partial-download file, reassigned from the response's new version on every
     * downloadImpl call.
     */
    private File localFile;
    private File localTempFile;
    private File mLocalPathDir;

    /**
     * Requires GlobalConstant.appContext to be set beforehand; creates the appupdate folder and
     * any missing parents under the app-specific external Downloads directory.
     */
    public DownLoadTaskImpl() {
        super();
        File appedtcfDir = GlobalConstant.appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        mLocalPathDir = new File(appedtcfDir, "appupdate");
        if (!mLocalPathDir.exists()) {
            mLocalPathDir.mkdirs();
        }
    }

    /**
     * Accepts only URLs that OkHttp's HttpUrl.parse understands, which needs an http or https
     * scheme; a bare host and path with no scheme yields null and therefore false.
     */
    private boolean checkUrl(BaseCheckResponse response) {
        if (response == null) {
            return false;
        }
        LogUtil.i("DownLoadTask", "check url:", response.getDownloadUrl());
        HttpUrl httpUrl = HttpUrl.parse(response.getDownloadUrl());
        return httpUrl != null;
    }

    /**
     * 开始下载
     */
    private void downloadImpl(BaseCheckResponse response, AppCompatActivity activity) {
        // A null response only logs and returns, with no error report and no browser fallback.
        if (response == null) {
            LogUtil.i("DownLoadTask", "下载异常，response 空");
            return;
        }
        LogUtil.i("DownLoadTask", "开始下载");

        // Both file names derive from the new version, so version 2.3.1 gives 2.3.1.apk and
        // 2.3.1.temp in mLocalPathDir.
        String newVersionName = response.getNewVersion();
        localFile = new File(mLocalPathDir, newVersionName + ".apk");
        localTempFile = new File(mLocalPathDir, newVersionName + ".temp");
        if (null != localFile) {
            if (!localFile.getParentFile().exists()) {
                localFile.getParentFile().mkdirs();
            }
            // 判断，是否已经下载成功过，如果，成功过，就提示已经下载，提示安装
            if (checkExistedFile(localFile, response)) {
                LogUtil.i("DownLoadTask", "文件已经下载，直接安装,file={}", localFile.getAbsolutePath());
                mInstallTask.installApk(localFile, response, activity);
                return;
            }
            // 本地apk已存在，删除
            if (localFile.exists()) {
                // An old APK of the same version is removed so the rename after a successful write
                // has a free target.
                FileHelper.deleteFile(localFile);
            }
            // temp文件进来可能不存在，删除
            if (localTempFile.exists()) {
            }
            // The temp file is removed because RandomAccessFile in rw mode does not truncate, so
            // bytes from a longer earlier attempt would otherwise remain after the new data.
            FileHelper.deleteFile(localTempFile);

            // init start progress
            long startPosition = 0;
            LogUtil.i("DownLoadTask", "下载起始位置：", startPosition);
            // The URL is checked only after the old files are deleted, and an invalid one ends the
            // download with just a log entry.
            if (!checkUrl(response)) {
                LogUtil.i("DownLoadTask", "下载的url不合法：", response.getDownloadUrl());
                return;
            }

            InputStream inputStream = null;
            long totalLength = -1L;
            try {
                URL url = new URL(response.getDownloadUrl());
                // The request is not sent until getResponseCode is called; a null connection from
                // getConnection, or a network failure there, throws into the catch below.
                HttpURLConnection connection = networkConnections(url, startPosition);

                LogUtil.i("DownLoadTask", "构建下载链接:" + connection + ",progress:" + startPosition);
                // Any 2xx status is accepted; otherwise a second connection is tried once, and if
                // that one also fails, the browser fallback runs without AppUpdate.downloadError.
                if (connection.getResponseCode() >= 200 && connection.getResponseCode() < 300) {
                    inputStream = connection.getInputStream();
                    LogUtil.i("DownLoadTask", "构建下载链接成功:" + connection + ",progress:" + startPosition);
                } else {
                    FileHelper.deleteFile(localFile);
                    connection = networkConnections(url);
                    if (connection.getResponseCode() >= 200 && connection.getResponseCode() < 300) {
                        inputStream = connection.getInputStream();
                        startPosition = 0;
                        LogUtil.i("DownLoadTask", "构建增量下载失败，重新构建全量下载链接 成功");
                    } else {
                        showDownloadWeb(response, activity);
                        LogUtil.i("DownLoadTask", "构建增量下载失败，重新构建全量下载链接 失败");
                        return;
                    }
                }
                // The content length is -1 when the server sends none, and showProgress skips only
                // a total of zero.
                totalLength = connection.getContentLength();
            } catch (Exception e) {
                LogUtil.e("DownLoadTask", "构建链接 网络出错了=", e.getMessage());
                showDownloadWeb(response, activity);
                AppUpdate.instance().downloadError(activity);
                return;
            }

            RandomAccessFile outputStream = null;
            boolean writeFailed = false;
            // 一次读取1K, 下载到本地文件
            LogUtil.i("DownLoadTask", "写入文件：file=", localTempFile.getAbsolutePath());
            try {
                // rw mode creates the temp file when it is missing.
                outputStream = new RandomAccessFile(localTempFile, "rw");
                byte[] b = new byte[1024];
                // Reads up to 1 KB per pass; seeking to startPosition before each write keeps the
                // file offset equal to the bytes received so far, so after three full reads the
                // next write starts at 3072.
                for (int n; (n = inputStream.read(b)) != -1; ) {
                    outputStream.seek(startPosition);
                    outputStream.write(b, 0, n);
                    startPosition += n;
                    showProgress(startPosition, totalLength);
                }
            } catch (Exception e) {
                LogUtil.e("DownLoadTask", "边读文件边写文件出错了 >= ", e.getMessage());
                writeFailed = true;
            } finally {
                LogUtil.i("DownLoadTask", "close inputstream and outputstream");
                FileHelper.close(inputStream);
                FileHelper.close(outputStream);
            }

            // 下载成功，进行md5校验，如果ok，重命名为localFile并安装，
            // 否则提示失败，然后进入网页下载！
            if (!writeFailed && checkDownloadFileMd5(localTempFile, response)) {
                if (localFile.exists()) {
                    FileHelper.deleteFile(localFile);
                }
                // If renameTo returns false, control falls through to the error path and the temp
                // file stays in place.
                if (localTempFile.renameTo(localFile)) {
                    mInstallTask.installApk(localFile, response, activity);
                    // The update dialog is dismissed only after installApk has been called.
                    AppUpdate.instance().dismiss();
                    LogUtil.i("DownLoadTask", "调用安装");
                    return;
                }
            }
            // Reached when writing failed, the checksum step rejected the file, or the rename
            // failed; AppUpdate is notified before the browser fallback.
            LogUtil.i("DownLoadTask", "下载出错");
            AppUpdate.instance().downloadError(activity);
            showDownloadWeb(response, activity);
        } else {
            LogUtil.i("DownLoadTask", "下载路径异常");
        }
    }

    private boolean checkExistedFile(File localFile, BaseCheckResponse response) {
        return false;
    }

    private long getDownloadedProgress(File file) {
        InputStream inputStream = null;
        long localProgress = 0;
        try {
            MessageDigest dg = MessageDigest.getInstance("MD5");
            inputStream = new FileInputStream(file);
            byte[] b = new byte[1024];
            for (int n; (n = inputStream.read(b)) != -1; ) {
                localProgress += n;
            }
        } catch (Exception e) {
            localProgress = 0;
        } finally {
            FileHelper.close(inputStream);
        }
        return localProgress;
    }

    private boolean checkDownloadFileMd5(File localTempFile, BaseCheckResponse response) {
        return true;
    }

    private HttpURLConnection networkConnections(URL url, long progress) {
        return getConnection(url, progress);
    }

    private HttpURLConnection networkConnections(URL url) {
        long progress = -1;
        return getConnection(url, progress);
    }

    /**
     * Opens a GET connection with a five-second connect timeout, and returns null when opening or
     * setting the method throws.
     */
    private HttpURLConnection getConnection(URL url, long progress) {
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setConnectTimeout(5000);
        } catch (Exception e) {
        }
        return con;
    }

    /**
     * Runs on the download thread: it waits one second, gives up with only a log entry when
     * AppHelper reports no network, and otherwise opens the download URL outside the app.
     */
    private void showDownloadWeb(BaseCheckResponse response, AppCompatActivity activity) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!AppHelper.isNetworkAvailable(activity)) {
            Log.e("LXL", "网络失败");
            return;
        }
        Log.e("LXL", "网络正常");
        String url = response.getDownloadUrl();
        if (!url.contains("://")) {
            url = "http://" + url;
        }
        Uri uri = Uri.parse(url);
        try {
            // Targets the stock Android browser activity by explicit class name first; if that
            // activity is absent, startActivity throws, and the catch retries with an implicit
            // VIEW intent that any browser can handle, only logging a second failure.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            activity.startActivity(intent);

        } catch (Exception e) {
            LogUtil.w("DownLoadTask", "startActivity fail : " + "com.android.browser.BrowserActivity", e);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);

            try {
                activity.startActivity(intent);
            } catch (Exception e2) {
                LogUtil.e("DownLoadTask", "startActivity fail : " + url, e2);
            }
        }
    }

    /**
     * Turns bytes into a whole percent, so 512000 of 2048000 bytes gives 25, and forwards it only
     * when it differs from oldProgress; a 2 MB file therefore yields about 100 updates instead of
     * one per 1 KB chunk. A zero total returns early, which avoids division by zero.
     */
    private void showProgress(long progress, long totalLength) {
        if (totalLength == 0) {
            return;
        }
        long p = progress * 100 / totalLength;
        int percent = (int) p;
        if (oldProgress != percent) {
            LogUtil.i("DownLoadTask", "下载进度:" + percent);
            oldProgress = percent;
            // 数据存起来
            AppUpdate.instance().setProgress(percent);
        }
    }

    @Override
    public void clearCache(AppCompatActivity activity) {
        // Clears the appupdate folder through FileHelper.clearDir, dropping any downloaded APK and
        // temp files.
        FileHelper.clearDir(mLocalPathDir);
    }

    @Override
    public void setInstallerTask(IInstallerTask mInstallTask) {
        this.mInstallTask = mInstallTask;
    }

    @Override
    public void doDownload(BaseCheckResponse response, AppCompatActivity mActivity) {
        // Each call starts a new plain thread; exceptions escaping downloadImpl, such as a missing
        // installer task, are only logged there and are not reported to AppUpdate.
        new Thread() {
            @Override
            public void run() {
                try {
                    downloadImpl(response, mActivity);
                } catch (Exception e) {
                    LogUtil.i("DownLoadTask", "下载线程异常：" + e);
                }
            }
        }.start();
    }
}
