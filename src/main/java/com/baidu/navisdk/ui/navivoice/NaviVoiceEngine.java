/*
 * Unzips a voice package on a worker thread, then reports the outcome on the main thread.
 * YueChineseUnzipTask.execute resolves the package path for its task id, unzips it, and on failure
 * deletes the folder holding the package. Its callback passes the Boolean result into a new
 * UnzipCallbackTask on the main thread. There a failure shows a toast when an activity exists, and
 * a success hands the task id to handleUnzipResult.
 */
package com.baidu.navisdk.ui.navivoice;

import com.baidu.navisdk.framework.AppRuntime;
import com.baidu.navisdk.ui.navivoice.control.VoicePathProvider;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.ui.voice.model.YueChineseTTs;
import com.baidu.navisdk.util.common.FileUtils;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.StringUtils;
import com.baidu.navisdk.util.worker.BNWorkerCenter;
import com.baidu.navisdk.util.worker.WorkerCallbackTask;
import com.baidu.navisdk.util.worker.WorkerConfig;
import com.baidu.navisdk.util.worker.WorkerTask;

import java.io.File;
import java.io.IOException;

public class NaviVoiceEngine {

    private class YueChineseUnzipTask extends WorkerCallbackTask {
        private final String mTaskId;
        YueChineseUnzipTask(String tag, String extData, String taskId) {
            super(tag, extData);
            mTaskId = taskId;
        }

        @Override
        protected Boolean execute() {
            return unzipVoice();
        }

        @Override
        public void callback(Object callbackResult) {
            notifyResult((Boolean) callbackResult);
        }

        private Boolean unzipVoice() {
            if ("2-204082".equals(mTaskId)) {
                String path = VoicePathProvider.getInstance().getPath(mTaskId, true);
                boolean isUnzipOk = YueChineseTTs.unzip(path);
                LogUtil.e("BNWorkerCenter", "YueChineseTTs.unzip -> " + isUnzipOk + ", path = " + path);
                // A success needs no cleanup, and an empty path names no folder to remove, so both
                // return at once.
                if (isUnzipOk || StringUtils.isEmpty(path)) {
                    return isUnzipOk;
                }
                // On a failed unzip, remove the folder holding the voice package
                File voiceFile = new File(path);
                File dir = voiceFile.getParentFile();
                // Deletion goes ahead only when both the package file and its parent folder still
                // exist; otherwise the failed result comes back unchanged.
                if (!voiceFile.exists() || !dir.exists()) {
                    return isUnzipOk;
                }
                // A deletion error is only logged and does not change the result, which stays
                // false.
                try {
                    FileUtils.delp(dir.getAbsolutePath());
                } catch (IOException e) {
                    LogUtil.e("BNWorkerCenter", "FileUtils.delp -> " + String.valueOf(e));
                }
                return isUnzipOk;
            }
            // Any other task id is never unzipped and counts as a failure, so the main-thread step
            // shows the failure toast.
            return false;
        }

        /**
         * The result is posted to the main thread because runCallback may show a toast dialog.
         */
        public void notifyResult(final Boolean isUnzipOk) {
            BNWorkerCenter.getInstance().submitMainThreadTask(
                    new UnzipCallbackTask("handleYueChineseVoice-callback", isUnzipOk, mTaskId),
                    new WorkerConfig(99, 0));
        }
    }

    class UnzipCallbackTask extends WorkerTask {
        private final Boolean isUnzipOk;
        private final String taskId;

        UnzipCallbackTask(String tag, Boolean isUnzipOk, String taskId) {
            super(tag, isUnzipOk);
            this.isUnzipOk = isUnzipOk;
            this.taskId = taskId;
        }

        @Override
        protected String execute() {
            return runCallback();
        }

        protected String runCallback() {
            if (!isUnzipOk) {
                // The toast needs an activity; without one a failure produces no message.
                if (AppRuntime.getInstance().getActivity() != null) {
                    TipTool.onCreateToastDialog(AppRuntime.getInstance().getActivity(), "粤语包解压失败");
                }
            } else {
                handleUnzipResult(taskId);
            }
            return null;
        }
    }

}
