/*
 * Downloads one video from a URL into a per-URL file under the listening cache directory, and
 * reports start, success or failure to a weakly held listener on the main thread. downloadVideo
 * empties the cache, picks the target file and hands off to startDownload. startDownload records
 * url and file, arms a 30-second timeout on the Handler and submits a worker task that streams the
 * response to disk. The timeout and the worker share the volatile cancelled flag: the timeout sets
 * it and the worker checks it between reads. Every success or failure report removes the pending
 * timeout and, once delivered, drops the listener.
 */
package com.baidu.navisdk.ui.navivoice.utils;

import android.os.Handler;

import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.StringUtils;
import com.baidu.navisdk.util.worker.BNWorkerCenter;
import com.baidu.navisdk.util.worker.BNWorkerConfig;
import com.baidu.navisdk.util.worker.BNWorkerTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * 视频下载类
 *
 */
public class VideoDownloader {

    private static final String TAG = "voice_page-VideoDownload";

    /**
     * Most recent url and target file, kept so the timeout runnable can report and delete the
     * download it interrupts.
     */
    private String url;
    private File targetFile;  //视频文件
    /**
     * Created with no Looper argument, so the timeout runs on the thread that constructed this
     * object, which must have a Looper.
     */
    private Handler handler = new Handler();

    /**
     * 30 * 1000 = 30000 ms; the timer is not restarted per read, so the whole download, connecting
     * included, must finish within about 30 seconds.
     */
    private static int TIMEOUT_MS = 30 * 1000;
    /**
     * volatile because the timeout writes it on the Handler's thread while the worker thread reads
     * it.
     */
    private volatile boolean cancelled = false; //取消标志

    //下载回调
    public interface DownloadListener {
        void onDownloadStart(String url);
        void onDownloadSucceed(String url, String videoFilePath);
        void onDownloadFailed(String url, String msg);
    }

    //监听器
    private WeakReference<DownloadListener> listener;

    //超时任务
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // The failure report and file deletion happen here at once; the flag only stops the
            // worker at its next check.
            cancelled = true;
            postDownloadFailedMsg(targetFile, url, "下载超时");
        }
    };

    /**
     * 下载视频
     *
     * @param url
     */
    public void downloadVideo(String url, DownloadListener listener) {
        // Wipes the whole listening directory first, so only the file for this url is kept on
        // disk.
        clearVoiceCache();
        String targetFilePath = VoiceFileUtils.getListeningDir().getAbsolutePath();
        File targetFile = VoiceFileUtils.getTargetFile(targetFilePath, url);
        // No expected MD5 is passed, so on this path the worker never rejects a file that already
        // exists.
        startDownload(url, null, targetFile, listener);
    }

    /**
     * 移除监听
     */
    public void clearListener(DownloadListener listener) {
        // Afterwards each post method and each queued notification finds no listener and skips the
        // callback.
        this.listener = null;
    }

    /**
     * 删除上一次下载的语音视频，
     * 目前只保留一个缓存
     */
    private void clearVoiceCache() {
        try {
            VoiceFileUtils.clearListeningCache();
        } catch (IOException e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException(TAG, e);
                e.printStackTrace();
            }
        }
    }

    private void startDownload(String url, String MD5, File targetFile, DownloadListener listener) {
        this.targetFile = targetFile;
        this.url = url;
        // With an empty url the method returns before storing the listener, so no callback of any
        // kind is sent.
        if (StringUtils.isEmpty(url)) {
            new RuntimeException("url为空");
            return;
        }
        this.listener = new WeakReference<>(listener);

        // Start is reported before the file check, so a null target file gives the listener
        // onDownloadStart followed by onDownloadFailed.
        postDownloadStartMsg(url);
        //保存地址错误
        if (targetFile == null) {
            postDownloadFailedMsg(null, url, "文件创建失败");
            return;
        }

        // Reset before arming the timer so a flag left set by an earlier timeout does not abort
        // this download at once.
        cancelled = false;
        handler.postDelayed(timeoutRunnable, TIMEOUT_MS);
        BNWorkerTask task = createDownloadTask(url, MD5, targetFile);
        BNWorkerCenter.getInstance().submitNormalTask(task, new BNWorkerConfig(201, 0));
    }

    /**
     * 下载任务
     * @param url
     * @param MD5
     * @param targetFile
     * @return
     */
    private BNWorkerTask createDownloadTask(String url, String MD5, File targetFile) {
        // Runs on a BNWorkerCenter worker thread; each path through execute posts one success or
        // one failure report.
        return new BNWorkerTask("downloadVideo", null) {
            @Override
            protected Object execute() {
                try {
                    String videoFilePath = targetFile.getAbsolutePath();
                    //本地存在语音视频
                    if (targetFile.exists()) {
                        if (LogUtil.LOGGABLE) {
                            LogUtil.e("BNWorkerCenter", "downloadVideo-> 视频已存在，videoFilePath= " + videoFilePath);
                        }
                        //校验MD5--判断文件完整性
                        String localMD5 = computeFileMd5(targetFile);
                        // With an empty expected MD5 any existing file counts as complete;
                        // otherwise it must equal the local hex digest, and a mismatch or a null
                        // digest deletes the file and downloads again.
                        if (StringUtils.isEmpty(MD5)
                                || !StringUtils.isEmpty(MD5)
                                && MD5.equals(localMD5)) {
                            postDownloadSucceedMsg(url, targetFile.getAbsolutePath());
                            return null;
                        } else { //本地文件不完整，重新下载
                            targetFile.delete();
                        }
                    }
                    // Ensures the parent directory exists and leaves an empty file at the path
                    // before any bytes arrive.
                    VoiceFileUtils.recreateFile(videoFilePath);
                    //开始下载
                    URL videoUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) videoUrl.openConnection();
                    conn.connect();

                    // First cancellation check, after connecting; the InterruptedException is
                    // caught below and turned into a failure report.
                    if (cancelled) {
                        throw new InterruptedException("下载超时");
                    }

                    int responseCode = conn.getResponseCode();
                    // Any status other than 200 is reported as a failure, which also deletes the
                    // empty target file.
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        postDownloadFailedMsg(targetFile, url, "下载异常,ResponseCode= " + responseCode);
                        return null;
                    }

                    InputStream is = conn.getInputStream();
                    conn.getContentLength();
                    if (is == null) {
                        throw new RuntimeException("stream is null");
                    }
                    targetFile.createNewFile();
                    // Opening the stream truncates the file, so bytes are written from the start
                    // in 1024-byte chunks.
                    FileOutputStream fos = new FileOutputStream(videoFilePath);
                    byte[] buf = new byte[1024];
                    while (true) {
                        // Checked before every read, so after a timeout at most one more chunk is
                        // written before the worker stops.
                        if (cancelled) {
                            throw new InterruptedException("下载超时");
                        }
                        int numRead = is.read(buf);
                        if (numRead == -1) {
                            break;
                        }
                        fos.write(buf, 0, numRead);
                    }
                    // Both streams are closed before success is posted, so the listener receives a
                    // fully written file.
                    is.close();
                    fos.close();
                    postDownloadSucceedMsg(url, videoFilePath);
                } catch (Exception e) {
                    // Any failure, a timeout cancellation included, deletes the target file
                    // through postDownloadFailedMsg and reports e.toString() as the message.
                    postDownloadFailedMsg(targetFile, url, e.toString());
                    if (LogUtil.LOGGABLE) {
                        e.printStackTrace();
                        LogUtil.printException(TAG, e);
                    }
                }
                return null;
            }
        };
    }

    /**
     * 通知下载开始
     * @param url
     */
    private void postDownloadStartMsg(final String url) {
        if (listener == null || listener.get() == null) {
            return;
        }
        BNWorkerCenter.getInstance().submitMainThreadTask(new BNWorkerTask("postDownloadStartMsg-", null) {
            protected String notifyStart() {
                // Checked again on the main thread because the weak referent may be collected or
                // cleared between posting and running.
                if (listener != null && listener.get() != null) {
                    listener.get().onDownloadStart(url);
                }
                return null;
            }

            @Override
            protected Object execute() {
                return notifyStart();
            }

        }, new BNWorkerConfig(201, 0));
    }

    /**
     * 下载成功后回调
     * @param url
     * @param videoPath
     */
    private void postDownloadSucceedMsg(final String url, final String videoPath) {
        // The timeout is cancelled even when no listener remains, so it cannot later report
        // failure for a finished download.
        handler.removeCallbacks(timeoutRunnable);
        if (listener == null || listener.get() == null) {
            return;
        }
        BNWorkerCenter.getInstance().submitMainThreadTask(new BNWorkerTask("postDownloadSucceedMsg-", null) {
            protected String notifySucceed() {
                if (listener != null && listener.get() != null) {
                    listener.get().onDownloadSucceed(url, videoPath);
                    // Clearing after delivery means a later report finds no listener unless a new
                    // download has stored one.
                    listener.clear();
                    listener = null;
                }
                return null;
            }

            @Override
            protected Object execute() {
                return notifySucceed();
            }
        }, new BNWorkerConfig(201, 0));
    }

    /**
     * 下载失败后回调
     * @param targetFile 下载失败后需要删除本地文件，否则下次再探测到存在这段语音视频
     * @param url
     * @param msg 失败原因
     */
    private void postDownloadFailedMsg(File targetFile, final String url, final String msg) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG, "postDownloadFailedMsg-> url= " + url + ", msg= " + msg);
        }
        handler.removeCallbacks(timeoutRunnable);
        if (targetFile != null && targetFile.exists()) {
            targetFile.delete();
        }
        if (listener == null || listener.get() == null) {
            return;
        }
        BNWorkerCenter.getInstance().submitMainThreadTask(new BNWorkerTask("postDownloadFailedMsg-", null) {
            protected String notifyFailed() {
                if (listener != null && listener.get() != null) {
                    listener.get().onDownloadFailed(url, msg);
                    listener.clear();
                    listener = null;
                }
                return null;
            }

            @Override
            protected Object execute() {
                return notifyFailed();
            }

        }, new BNWorkerConfig(201, 0));
    }

    //计算MD5--start
    private String computeFileMd5(File file) {
        // Returns null for a missing path or a directory; any read or algorithm error also gives
        // null, which the caller treats as a mismatch.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The 16 digest bytes become a 32-character lowercase hex string.
        return bytesToHex(digest.digest());
    }

    private String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder("");
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking keeps the value in 0..255; without it a negative byte such as -1 would print
            // as ffffffff instead of ff.
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Single-digit values are left-padded, e.g. 0x0A gives "a" and is written as "0a",
            // keeping two characters per byte.
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
        }
        return sb.toString();
    }
    //计算MD5--end
}
