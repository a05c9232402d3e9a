/*
 * Handles voice-command requests to download a voice package: it speaks a size prompt, starts the
 * download through the VoiceView, and tracks the outcome. startDownload registers a
 * VoiceStatusListener and a VoiceSwitchListener on the VoiceView and then calls download. The
 * status listener records a success or failure statistic and speaks a network-failure message. The
 * switch listener speaks a message if switching to the voice fails. Each listener removes itself
 * once it has handled its final event.
 */
package com.baidu.navisdk.ui.navivoice;

import android.text.TextUtils;

import com.baidu.navisdk.asr.AsrManager;
import com.baidu.navisdk.asr.AsrRequest;
import com.baidu.navisdk.comapi.tts.TTSPlayerControl;
import com.baidu.navisdk.framework.interfaces.InterfaceManager;
import com.baidu.navisdk.framework.interfaces.voice.VoiceResultListener;
import com.baidu.navisdk.framework.interfaces.voice.VoiceTaskListener;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceView;
import com.baidu.navisdk.ui.routeguide.asr.RouteGuideAsrTips;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.statistic.userop.UserOpStatistics;

import java.text.DecimalFormat;

public class VoiceXDInstructionsController {

    /**
     * May be null, in which case startDownload does nothing.
     */
    private VoiceView taskManager;

    public VoiceXDInstructionsController(final VoiceView taskManager) {
        this.taskManager = taskManager;
    }

    private static boolean isOnlineVoiceEnabled() {
        return InterfaceManager.getInstance().getVoiceInterface().isOnlineVoiceEnabled();
    }

    /**
     * Builds a cancelable, auto-closing prompt with the size in MB; for example, size 5242880
     * gives "5.0兆".
     */
    public void showDownloadConfirm(String taskId, String taskName, int size) {
        String text = taskName + "共" + formatSizeMb(size) + ",需要下载吗?";
        AsrRequest request = new AsrRequest.Builder().setCancelable(true)
                .setAutoClose(true).setText(text).build();
        AsrManager.getInstance().submit(request);
    }

    public void startDownload(String taskId, String taskName) {
        LogUtil.e("voice_pageVoiceXDInstructionsController", "startDownload : taskId = " + taskId + " taskName =" + taskName);
        if (taskManager == null) {
            return;
        }
        // The tip is spoken before the downloading check, so a repeated request still hears it.
        AsrManager.getInstance().submit(RouteGuideAsrTips.buildTip("正在为您下载并替换" + taskName));
        // status 1: the task is already downloading
        if (taskManager.getTask(taskId).getStatus() == 1) {
            LogUtil.e("voice_pageVoiceXDInstructionsController", "startDownload : isDownloading");
            // Returning here keeps a second pair of listeners from being added for a download
            // already in progress.
            return;
        }
        // Both listeners are added before download is called, so they are already registered when
        // the task begins reporting.
        taskManager.addListener(new VoiceStatusListener(taskId, taskName, taskManager));
        taskManager.addListener(new VoiceSwitchListener(taskId, taskName, taskManager));
        String netType = "xiaodu";
        taskManager.download(taskId, netType);
        // The second value "0" marks a start, and the status listener later records "1" for
        // success or "2" for failure. The third value is "0" when online voice is enabled, and the
        // fourth is "1" when ASR is enabled.
        UserOpStatistics.getInstance().record("3.c.m.1", "0",
                isOnlineVoiceEnabled() ? "0" : "1", !AsrManager.getInstance().isAsrEnabled() ? "0" : "1");
    }

    public String formatSizeMb(int bytes) {
        DecimalFormat df = new DecimalFormat();
        String style = "0.0";
        df.applyPattern(style);
        // Casting to double before dividing keeps the fraction. For example, 1572864 / 1048576 =
        // 1.5 and is formatted as "1.5兆", whereas integer division would give 1.
        double result = (double) bytes / (1024 * 1024);
        return df.format(result) + "兆";
    }

    public static class VoiceStatusListener implements VoiceTaskListener {
        private String taskId;
        private String taskName;
        private VoiceView manager;

        public VoiceStatusListener(String taskId, String taskName, VoiceView manager) {
            this.taskId = taskId;
            this.taskName = taskName;
            this.manager = manager;
        }

        @Override
        public void onStatusChanged(String id, int status, int error) {
            // The listener receives events for every task on the VoiceView, so events for other
            // ids are ignored.
            if (TextUtils.equals(id, taskId)) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_pageVoiceXDInstructionsController", "onStatusChanged : taskId = " + id + " status = " + status);
                }
                String result = "0";
                // Status 4 is recorded as success. Status 3, or status 2 with error 261, is
                // recorded as failure. Any other status leaves the listener registered for a later
                // event.
                if (status == 4) {
                    UserOpStatistics.getInstance().record("3.c.m.1", "1",
                            isOnlineVoiceEnabled() ? "0" : "1", AsrManager.getInstance().isAsrEnabled() ? "1" : result);
                    if (null != manager) {
                        // Once removed, the listener handles no further events for this task.
                        manager.removeListener(this);
                    }
                } else if (status == 3 || (status == 2 && error == 261)) {
                    UserOpStatistics.getInstance().record("3.c.m.1", "2",
                            isOnlineVoiceEnabled() ? "0" : "1", AsrManager.getInstance().isAsrEnabled() ? "1" : result);
                    String msg = "网络异常," + taskName + "设置失败";
                    TTSPlayerControl.playXDTTSText(msg, 1);
                    if (null != manager) {
                        manager.removeListener(this);
                    }
                }
            }
        }
    }

    public static class VoiceSwitchListener implements VoiceResultListener {

        private String taskId;
        private String taskName;
        private VoiceView manager;

        public VoiceSwitchListener(String taskId, String taskName, VoiceView manager) {
            this.taskId = taskId;
            this.taskName = taskName;
            this.manager = manager;
        }

        @Override
        public void onSwitchVoiceStart(String id) {

        }

        /**
         * Failure is announced only for this listener's own task.
         */
        @Override
        public void onSwitchVoiceCompleted(String id, boolean result) {
            LogUtil.e("voice_pageVoiceXDInstructionsController", "onSwitchVoiceCompleted : taskId =" + id);
            if (TextUtils.equals(id, taskId) && !result) {
                String msg = taskName + "设置失败，请稍后重试";
                TTSPlayerControl.playXDTTSText(msg, 1);
            }
            // Removal happens after any completed switch, whatever its id, so this listener
            // handles at most one completion.
            if (null != manager) {
                manager.removeListener(this);
            }
        }
    }
}
