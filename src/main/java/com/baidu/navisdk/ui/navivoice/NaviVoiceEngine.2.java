/*
 * Manages navigation voice packages: it answers VoiceView queries about download state and the
 * current voice, decides how a chosen package is loaded, and passes a VoiceData description to the
 * VoiceCallback that does the loading. A single VoiceData object is shared by every switch path
 * (switchVoiceTask, switchGlobalVoice, checkCombineVoice, the Cantonese helpers). Each path fills
 * it before calling switchVoiceData, and handleVoiceDataSwitchResult later reads its taskId and
 * type back to persist the outcome and inform BNRouteGuider. Download messages reach
 * downloadHandler and network events reach networkChangeListener; both are registered in the
 * constructor and forward to VoiceControl. A switch requested while the callback reports it cannot
 * switch is queued in waitingSwitchIdList and retried after each switch result. Switching needs
 * setTtsFuncListener to have been called first; until then switch methods return false.
 */
package com.baidu.navisdk.ui.navivoice;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.navisdk.R;
import com.baidu.navisdk.asr.sceneguide.event.AsrSceneEvent;
import com.baidu.navisdk.comapi.base.MsgHandler;
import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.comapi.setting.BNCommSettingManager;
import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.comapi.tts.TTSPlayerControl;
import com.baidu.navisdk.framework.AppRuntime;
import com.baidu.navisdk.framework.ResourceUtils;
import com.baidu.navisdk.framework.interfaces.voice.VoiceCallback;
import com.baidu.navisdk.framework.interfaces.voice.VoiceEventListener;
import com.baidu.navisdk.framework.interfaces.voice.VoiceOperationListener;
import com.baidu.navisdk.framework.interfaces.voice.VoiceResultListener;
import com.baidu.navisdk.framework.interfaces.voice.VoiceShareItem;
import com.baidu.navisdk.framework.interfaces.voice.VoiceShareListener;
import com.baidu.navisdk.framework.interfaces.voice.VoiceTaskListener;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.bean.NetworkChangeEvent;
import com.baidu.navisdk.framework.message.bean.VoiceSwitchBean;
import com.baidu.navisdk.jni.nativeif.JNIVoicePersonalityControl;
import com.baidu.navisdk.model.modelfactory.ModelFactory;
import com.baidu.navisdk.model.modelfactory.RoutePlanModel;
import com.baidu.navisdk.module.cloudconfig.CloudConfigManager;
import com.baidu.navisdk.module.performance.memory.MemoryOptimizeConfig;
import com.baidu.navisdk.module.vehiclemanager.VehicleManager;
import com.baidu.navisdk.module.voice.VoiceData;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceView;
import com.baidu.navisdk.ui.navivoice.control.VoiceControl;
import com.baidu.navisdk.ui.navivoice.control.VoicePathProvider;
import com.baidu.navisdk.ui.navivoice.control.VoiceUtils;
import com.baidu.navisdk.ui.navivoice.model.VoiceChangeEvent;
import com.baidu.navisdk.ui.navivoice.model.VoiceConfigEvent;
import com.baidu.navisdk.ui.navivoice.model.VoiceDownloadState;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecommendModel;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.routeguide.RouteGuideManager;
import com.baidu.navisdk.ui.routeguide.control.NotificationController;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideDialogController;
import com.baidu.navisdk.ui.util.BitmapUtil;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.ui.voice.model.VoiceDataStatus;
import com.baidu.navisdk.ui.voice.model.VoiceInfo;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.common.SpaceUtils;
import com.baidu.navisdk.util.common.StringUtils;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.statistic.core.CoreStatistics;
import com.baidu.navisdk.util.statistic.userop.UserOpStatistics;
import com.baidu.navisdk.util.worker.TaskPriority;
import com.baidu.navisdk.util.worker.WorkerCenter;
import com.baidu.navisdk.util.worker.WorkerTask;
import com.baidu.navisdk.util.worker.loop.BaseHandler;
import com.baidu.navisdk.vi.LoopRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音包相关的业务管理类
 */
public final class NaviVoiceEngine implements VoiceView {

    /**
     * Created with this engine as its view so it can call back; download status, the download
     * queue and the download lifecycle events from downloadHandler are all delegated to it.
     */
    private VoiceControl voiceControl;

    /**
     * One mutable instance reused by every switch path, which overwrites type, taskId, path and
     * customPath before handing it to the callback; handleVoiceDataSwitchResult reads taskId and
     * type back, so the result must belong to the data that was last filled in.
     */
    private VoiceData voiceData;

    /**
     * The callback that actually loads voice data and reports TTS capabilities; it stays null
     * until setTtsFuncListener, and switchVoiceData and switchVoiceTask return false while it is
     * null.
     */
    private VoiceCallback ttsFuncListener = null;

    /**
     * Receives the share items built in shareVoice; sharing is skipped while this is null.
     */
    private VoiceShareListener voiceShareListener = null;

    /**
     * refresh() forwards to this listener only when it is set.
     */
    private VoiceOperationListener voiceOperationListener = null;

    /**
     * Filled by addDownloadListener, which skips duplicates; the list is created in the
     * constructor.
     */
    private List<VoiceEventListener> voiceListeners;

    // 语音切换结果监听
    private List<VoiceResultListener> voiceDownloadListeners;

    // 待分享的语音包id
    private String sharedVoiceTaskId;

    // 默认的使用场景
    private String defaultUsage;

    // 是否是全局包切换
    private boolean isGlobalSwitch;

    // 等待启用的id队列
    private Queue<String> waitingSwitchIdList;

    /**
     * Set when checkSwitchDefaultVoiceForMemory drops to the Chinese-only package. It blocks a
     * second such switch, and resetDefaultVoiceForMemory clears it and switches back.
     */
    private boolean isSwitchDefaultVoiceForMemory;

    // 语音推荐的model类
    private VoiceRecommendModel voiceRecommendModel;

    /**
     * Collections, voiceData and voiceControl are built before the handlers are registered, so
     * callbacks that arrive right after registration find them ready.
     */
    public NaviVoiceEngine() {
        defaultUsage = "navi";
        voiceListeners = new ArrayList<>();
        voiceDownloadListeners = new ArrayList<>();
        waitingSwitchIdList = new LinkedList<>();
        voiceData = new VoiceData();
        voiceControl = new VoiceControl(this);

        // 监听下载事件
        LoopRegistry.register(downloadHandler);
        // Subscribes only to NetworkChangeEvent; the empty class array adds no further event
        // types.
        MessageCenter.getInstance().register(networkChangeListener, NetworkChangeEvent.class, new Class[0]);
    }

    /**
     * 处理语音列表获取结果，主要是分享位置
     *
     * @param success
     */
    private void handleVoiceInfoResult(boolean success) {
        // Message 4183 (the voice list result) ends here. If getVoiceModel left a share pending,
        // the result completes that share; otherwise it is handed to VoiceControl.
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "handleVoiceInfoResult-> success= " + success
                    + ", mSharedVoiceTaskId= " + sharedVoiceTaskId
                    + ", CurrentDownTaskId= " + voiceControl.getCurrentDownTaskId());
        }
        // While a share is pending, a successful list that still has no local info for the id
        // counts as a failure. VoiceConfigEvent carries the final result, and the pending id is
        // cleared so the next list result goes to VoiceControl.
        if (!StringUtils.isEmpty(sharedVoiceTaskId)) {
            if (success) {
                // 获取本地分享信息
                VoiceInfo voiceInfo = VoicePathProvider.getInstance().getVoiceInfo(sharedVoiceTaskId);
                if (voiceInfo != null) {
                    shareVoice(voiceInfo);
                } else {
                    success = false;
                }
            }
            MessageCenter.getInstance().post(new VoiceConfigEvent(success));
            sharedVoiceTaskId = null;
        } else {
            voiceControl.handleVoiceInfoResult(success);
        }
    }

    /**
     * Fills voiceData for the built-in "putonghua99" voice and clears path. The flag records
     * whether this is a global (Chinese-English) switch.
     */
    private void setNormalVoiceData2(boolean isGlobalSwitchVoice) {
        voiceData.type = 0;
        voiceData.taskId = "putonghua99";
        voiceData.isSwitchGlobal = isGlobalSwitchVoice;
        voiceData.path = null;
        boolean isDownloadNewPuTongHuaPersonaliseVoice =
                VoicePathProvider.getInstance().isVoiceDownloaded("2-207545");
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager",
                    "setNormalVoiceData() --> isSwitchGlobalVoice = "
                            + isGlobalSwitchVoice + " isDownloadNewPuTongHuaPersonaliseVoice = "
                            + isDownloadNewPuTongHuaPersonaliseVoice);
        }
        // The type depends on whether package "2-207545" is on disk. If it is, type becomes 4 and
        // customPath points at it; if not, type stays 0 and customPath is cleared, so no custom
        // path from an earlier switch is left behind.
        if (isDownloadNewPuTongHuaPersonaliseVoice) {
            voiceData.type = 4;
            voiceData.customPath =
                    VoicePathProvider.getInstance().getVoicePath("2-207545", false);
        } else {
            voiceData.customPath = null;
        }
    }

    /**
     * Calls onSwitchStart on every VoiceResultListener registered through addPlayListener.
     * switchVoiceTask calls it with the id that is actually switched, after the waiting queue has
     * been applied.
     */
    private void notifyVoiceListeners(String taskId) {
        if (!voiceDownloadListeners.isEmpty()) {
            for (int i = 0; i < voiceDownloadListeners.size(); i++) {
                voiceDownloadListeners.get(i).onSwitchStart(taskId);
            }
        }
    }

    /**
     * Decides whether the main-thread task in handleVoiceDataSwitchResult shows a toast and
     * speaks. Because && binds tighter than ||, the second test is true when both ids are null, or
     * when taskId is non-empty and equals VoiceState.cloudDefaultTaskId.
     */
    private boolean shouldShowSwitchResult(String taskId) {
        if (isGlobalSwitch && (TextUtils.isEmpty(taskId)
                || taskId.equals("putonghua99"))) {
            //中英包与纯中文包之间的切换，切换之后不需要有提示
            LogUtil.e("voice_page-BNVoiceManager", "handleVoiceDataSwitchResult-> " +
                    "中英包与纯中文包之间的切换，切换之后不需要有提示！");
            // Case one: a global switch that resolves to the default voice (empty id or
            // "putonghua99"), such as the memory-driven switches between the Chinese-English and
            // Chinese-only packages, gives no feedback.
            return false;
        } else if (taskId == null && VoiceState.cloudDefaultTaskId == null
                || !StringUtils.isEmpty(taskId) && taskId.equals(VoiceState.cloudDefaultTaskId)) {
            //云端控制替换默认语音包，切换之后不需要有提示
            LogUtil.e("voice_page-BNVoiceManager", "handleVoiceDataSwitchResult-> " +
                    "云端控制替换默认语音包，切换之后不需要有提示！");
            // Case two: the cloud default marker is consumed, so only the first matching result is
            // silent. Example: with cloudDefaultTaskId "X", a switch to "X" shows nothing and sets
            // the marker to "INVALID", so a later switch to "X" shows a toast.
            VoiceState.cloudDefaultTaskId = "INVALID";
            return false;
        }
        return true;
    }

    /**
     * TTS初始化成功后，切换到云端配置的默认语音包
     *
     * @param taskId
     */
    private void handleCloudDefaultVoice(String taskId) {
        // Runs once, 3000 ms after handleCloudDefaultVoiceSetting found TTS not yet initialized.
        // If TTS is still not ready it only logs and does not reschedule. isVoiceInstalled starts
        // the switch, and the switched flag is set only when that call returns true.
        if (TTSPlayerControl.hasInitialized()) {
            if (isVoiceInstalled(taskId)) {
                UserOpStatistics.getInstance().addOp("3.12.1.8");
                BNSettingManager.setCloudDefaultTTSSwitched(true);
            }
        } else {
            if (LogUtil.LOGGABLE) {
                LogUtil.e(
                        "voice_page-BNVoiceManager-defaultVoice",
                        "handleCloudConfigDefaultVoice-> TTS未初始化成功，不允许切换默认语音包 + 3!");
            }
        }
    }

    /**
     * 是否已经安装了中英包
     */
    private boolean hasGlobalVoice() {
        // Returns false when no callback is set, so handleCloudDefaultVoiceSetting will not start
        // a cloud download without one.
        boolean ret = false;
        if (ttsFuncListener != null) {
            ret = ttsFuncListener.isGlobalVoiceExist();
        }
        return ret;
    }

    @Override
    public VoiceDownloadState getVoiceInfo(String taskID) {
        // The state starts with its default values and is only filled for downloading or finished
        // tasks; other statuses return those defaults.
        VoiceDownloadState downloadState = new VoiceDownloadState();

        // The built-in voice needs no download, so it is reported as finished (status 4, progress
        // 100) without querying VoiceControl.
        if (TextUtils.equals(taskID, "putonghua99")) {
            downloadState.setProgress(100);
            downloadState.setStatus(4);
            return downloadState;
        }

        // For a download in progress, progress is complete divided by total, times 100, truncated.
        // For example 3,000,000 of 12,000,000 gives 25. A total of 0 leaves progress unset, which
        // avoids a division by zero.
        VoiceDataStatus dataStatus = voiceControl.getVoiceDataStatus(taskID);
        int netWorkState = voiceControl.getNetworkState(taskID);
        if (dataStatus.status == VoiceDataStatus.VOICE_DATA_DOWN_DOWNING) {
            int total = (int) dataStatus.unTotalSize;
            int complete = (int) dataStatus.unDwonloadSize;
            if (total != 0) {
                double percent = complete / (double) total;
                downloadState.setProgress((int) (percent * 100));
            }

            // A network state of 1 maps to status 1 and any other state to status 2. A finished
            // download maps to status 4 with progress 100.
            if (netWorkState == 1) {
                downloadState.setStatus(1);
            } else {
                downloadState.setStatus(2);
            }
        } else if (dataStatus.status == VoiceDataStatus.VOICE_DATA_DOWN_END) {
            downloadState.setStatus(4);
            downloadState.setProgress(100);
        }

        return downloadState;
    }

    @Override
    public boolean isVoiceDownloaded(String taskId) {
        // True only when the native layer knows the task and the status it writes into this fresh
        // object is DOWN_END; a known but unfinished task returns false.
        VoiceDataStatus dataStatus = new VoiceDataStatus();
        return JNIVoicePersonalityControl.sInstance.isTaskDowned(taskId, dataStatus)
                && dataStatus.status == VoiceDataStatus.VOICE_DATA_DOWN_END;
    }

    @Override
    public VoiceInfo getVoiceModel(String taskId) {
        // If share info is already available locally, the package is shared at once and nothing is
        // left pending. Otherwise the id is remembered, and handleVoiceInfoResult finishes the
        // share when the list result arrives. The return value is null in that deferred case.
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "requestVoiceInfoAndShared-> taskId: " + taskId);
        }
        VoiceInfo info = VoicePathProvider.getInstance().getShareVoiceInfo(taskId);
        if (info != null) {
            // 已获取分享信息，直接分享
            shareVoice(info);
            sharedVoiceTaskId = null;
        } else {
            // 没有获取到分享信息，等语音列表结果返回后再分享
            sharedVoiceTaskId = taskId;
        }
        return info;
    }


    /**
     * 处理云控设置默认语音包，如果当前云控设置的是已经下载过、且没设置过的语音包，就直接切换
     */
    public void handleCloudDefaultVoiceSetting(String taskId) {
        //如果当前不是普通话，则不走处理云控默认设置语音的逻辑
        if (!isDefaultVoiceUsed()) {
            // Reached when the current voice is not the default one, so a package the user picked
            // is not replaced by the cloud default.
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager-defaultVoice",
                        "handleCloudConfigDefaultVoice-> 当前使用的不是普通话！,return");
            }
            return;
        }
        //只有taskId不同的时候，才重置切换状态
        if (!TextUtils.equals(taskId, BNSettingManager.getCloudDefaultTTSTaskId())) {
            // A new cloud id resets the switched and notification-shown flags and stores the id,
            // so each distinct id is switched and announced at most once. A repeated id keeps its
            // flags and stops at the next check once it has been switched.
            BNSettingManager.setCloudDefaultTTSSwitched(false);
            BNSettingManager.setCloudDefaultTTSSwitchNotificationShow(false);
            BNSettingManager.setCloudDefaultTTSTaskId(taskId);
        }
        // 已经切换过默认语音包，后面不再处理
        if (BNSettingManager.isCloudDefaultTTSSwitched()) {
            return;
        }
        // Recording the id in VoiceState makes shouldShowSwitchResult hide the toast for this
        // switch, and makes handleVoiceDownEvent skip the automatic switch when its download
        // completes.
        VoiceState.cloudDefaultTaskId = taskId;
        boolean isDownload;
        // An empty id counts as downloaded. isVoiceInstalled then takes switchVoiceTask's default
        // branch and switches back to the "putonghua99" voice.
        if (StringUtils.isEmpty(taskId)) {
            // 空的taskId视为已下载，会切换成普通话
            isDownload = true;
        } else {
            isDownload = isVoiceDownloaded(taskId);
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager-defaultVoice",
                        "handleCloudConfigDefaultVoice-> isDownload= " + isDownload);
            }
        }
        // If the package is not downloaded yet, a download starts only when the global package
        // exists and Wi-Fi is connected; every other case just returns. Either way nothing is
        // switched here, because the completed download is not auto-switched and the switch waits
        // for a later call of this method.
        if (!isDownload) {
            // 英文包未下载好之前不允许下载云端默认包
            if (!hasGlobalVoice()) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page-BNVoiceManager-defaultVoice",
                            "handleCloudConfigDefaultVoice-> 英文包未下载好之前不允许下载云端默认包!"
                                    + " globeVoiceId= "
                                    + BNSettingManager.getNewGlobalVoiceTaskId());
                }
                return;
            }
            if (NetworkUtils.isWifiConnected(AppRuntime.getInstance().getContext())) {
                // 启动下载
                voiceControl.downloadVoice(taskId, "cloud");
            } else {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page-BNVoiceManager-defaultVoice",
                            "handleCloudConfigDefaultVoice-> 当前是非wifi场景!");
                }
            }
            return;
        } else {
            // TTS未初始化成功，不允许切换默认语音包
            if (!TTSPlayerControl.hasInitialized()) {
                // TTS is not ready yet, so one delayed check is scheduled instead of switching
                // now.
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page-BNVoiceManager-defaultVoice",
                            "handleCloudConfigDefaultVoice-> TTS未初始化成功，不允许切换默认语音包!");
                }
                // 延迟3s后再检查
                WorkerCenter.getInstance().submitNormalTaskDelay(
                        new WorkerTask("hcdv", null) {
                            @Override
                            protected String execute() {
                                // Runs on a worker after 3000 ms at priority (99, 0) and re-checks
                                // TTS readiness with the same taskId.
                                handleCloudDefaultVoice(taskId);
                                return null;
                            }
                        }, new TaskPriority(99, 0), 3000L);
                return;
            }
            // Downloaded and TTS ready: switch now. The switched flag is set only on a true
            // result, so a refused switch is tried again on the next call.
            if (isVoiceInstalled(taskId)) {
                UserOpStatistics.getInstance().addOp("3.12.1.8");
                BNSettingManager.setCloudDefaultTTSSwitched(true);
            }
        }
    }

    /**
     * Re-decides whether the current package is loaded mixed (type 4) or full (type 3), based on
     * the cloud mixIds string. It returns early for the default voice and for ids that do not
     * start with "2-", such as "9999".
     */
    public void checkCombineVoice() {
        String curId = getCurrentVoiceId();
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "checkCombineVoice-> curId=" + curId);
        }
        if (isDefaultVoiceUsed()) {
            return;
        }
        if (!"2-".equals(curId.substring(0, 2))) {
            // 只有全量才使用混合
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "checkCombineVoice-> !BNVoiceParams.FULL_DOSE_TASK_ID");
            }
            return;
        }
        String mixIds = CloudConfigManager.getInstance().voiceConfig.mixIds;
        VoiceCallback ttsFuncCallback = ttsFuncListener;

        // Membership is a substring test against the configured string, not a parsed list, so any
        // id that appears inside mixIds counts as mixed.
        if (mixIds != null && mixIds.contains(curId)) {
            // 混合
            voiceData.taskId = curId;
            voiceData.customPath = VoicePathProvider.getInstance().getVoicePath(curId, false);

            // Package "2-159740" falls back to a fixed relative data path when the provider has
            // none for it.
            if (voiceData.customPath == null && "2-159740".equals(voiceData.taskId)) {
                voiceData.customPath = "/BaiduMap/baiduvoicedata/1-00001.dat.tmp";
            }

            // Settings change only when onLoadCustom accepts the data. Type is set to 4 after that
            // call, so the callback sees whatever type voiceData had before. setSpecVoiceTask then
            // tells the route guider about the mixed voice.
            if (voiceData.customPath != null && ttsFuncCallback != null && ttsFuncCallback
                    .onLoadCustom(voiceData)) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page-BNVoiceManager", "checkCombineVoice-> setVoicePersonality: MIX");
                }
                voiceData.type = 4;
                BNSettingManager.setVoicePersonality(4);
                setSpecVoiceTask(curId, voiceData);
            }
        } else {
            // 全量
            voiceData.customPath = VoicePathProvider.getInstance().getVoicePath(curId, false);
            // The full branch refreshes customPath, and if onFreeCustom succeeds it records type
            // and personality 3. Unlike the mixed branch, it does not call setSpecVoiceTask.
            if (ttsFuncCallback != null && ttsFuncCallback.onFreeCustom(voiceData)) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page-BNVoiceManager", "checkCombineVoice-> setVoicePersonality: FullDose");
                }
                voiceData.type = 3;
                BNSettingManager.setVoicePersonality(3);
            }
        }
    }

    /**
     * 刷新列表
     */
    @Override
    public void refresh() {
        // Does nothing when no operation listener is set.
        if (voiceOperationListener != null) {
            voiceOperationListener.onRefresh();
        }
    }

    private boolean switchYueChineseVoice(String taskId, boolean isGlobalSwitchVoice) {
        // Cantonese switch. A null id resets voiceData to the plain type-0 voice. Otherwise
        // prepareYueChineseVoice fills voiceData as type 5, and if preparation fails it returns
        // false without calling the callback. The second parameter is passed to switchVoiceData as
        // its sync flag.
        LogUtil.e("voice_page-BNVoiceManager", "switchYueChineseVoice taskId = " + taskId);
        // Through switchVoiceTask this "5.2" operation is recorded a second time; here the
        // previous id comes from stored settings rather than getCurrentVoiceId.
        UserOpStatistics.getInstance().addOpWithArgs(
                "5.2", taskId,
                BNSettingManager.getVoiceTaskId(), null);
        if (taskId == null) {
            LogUtil.e("voice_page-BNVoiceManager", "switchYueChineseVoice normal");
            voiceData.taskId = null;
            voiceData.type = 0;
            voiceData.path = null;
            voiceData.customPath = null;
            return switchVoiceData(isGlobalSwitchVoice, voiceData);
        } else {
            if (prepareYueChineseVoice(taskId, voiceData) != null) {
                return switchVoiceData(isGlobalSwitchVoice, voiceData);
            }
        }
        return false;
    }

    /**
     * Gets the default voice record.
     *
     * @return the default voice record
     */
    @Override
    public VoiceRecord getCurrentVoice() {
        // 封装一份默认普通话语音的数据返回
        VoiceRecord record = new VoiceRecord();
        // A new record is built on each call, describing only the built-in voice: fixed name
        // resource, id "putonghua99", audition clip, description and size. It is reported as
        // finished (status 4, progress 100), matching getVoiceInfo for that id. Settings are not
        // read, so it describes the default voice even while another package is in use.
        record.setName(JarUtils.getResources().getString(R.string.nsdk_string_voice_normal_new));
        record.setTaskId("putonghua99");
        record.getAudition().setUrl("http://navi-cdn.example/base/online/20190822171212/089.mp3");
        record.setDescription("我是灵灵，很荣幸为您导航");
        record.setSize(22544384);

        record.getDownloadState().setStatus(4);
        record.getDownloadState().setProgress(100);

        return record;
    }

    /**
     * 检测是否有新语音
     */
    public boolean checkHasNewVoice() {
        // When a new voice exists, a statistic is recorded and "new" tags are set on the voice and
        // more buttons. This method does not clear those tags.
        boolean hasNew = VoiceUtils.hasNewVoice(VoiceUtils.getNewVoiceConfig());
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "checkHasNewVoice-> hasNewVoice= " + hasNew);
        }
        if (hasNew) {
            UserOpStatistics.getInstance().addOpWithArgs("3.12.1.7", "1", null, null);
            BNCommSettingManager.getInstance().setVoiceBtnNeedNewTag(true);
            BNCommSettingManager.getInstance().setMoreBtnNeedNewTag(true);
        }
        return hasNew;
    }

    /**
     * 解析语音推荐数据
     */
    public void parseVoiceRecommend(JSONObject jsonObject) {
        // Null input returns without touching the current model.
        if (jsonObject == null) {
            return;
        }
        // With open == 1 every field is required. A missing or mistyped field throws
        // JSONException, which is printed, and because the model is assigned only after all reads,
        // the previous model stays. Any other open value clears the model, and a missing "open"
        // also keeps the old one.
        try {
            int open = jsonObject.getInt("open");
            boolean isOpen = open == 1 ? true : false;
            if (isOpen) {
                String url = jsonObject.getString("url");
                String icon = jsonObject.getString("icon");
                String title = jsonObject.getString("title");
                String subTitle = jsonObject.getString("subtitle");
                String vid = jsonObject.getString("vid");
                String name = jsonObject.getString("name");
                int showSec = jsonObject.getInt("show_sec");
                int threshold = jsonObject.getInt("threshold");
                String downList = jsonObject.getString("recommend_download_list");
                String useList = jsonObject.getString("recommend_use_list");
                voiceRecommendModel = new VoiceRecommendModel();
                voiceRecommendModel.setUrl(url);
                voiceRecommendModel.setIcon(icon);
                voiceRecommendModel.setTitle(title);
                voiceRecommendModel.setSubTitle(subTitle);
                voiceRecommendModel.setVid(vid);
                voiceRecommendModel.setName(name);
                voiceRecommendModel.setShowSec(showSec);
                voiceRecommendModel.setThreshold(threshold);
                voiceRecommendModel.setRecommendDownloadList(downList);
                voiceRecommendModel.setRecommendUseList(useList);
            } else {
                voiceRecommendModel = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示商业语音推荐
     */
    public void showBusinessVoiceRecommend() {
        // Each gate returns early, in this order: valid model, operable notification 104 allowed,
        // route calculated, recommendation not clicked before, domestic navigation, shown count
        // below threshold, no recommended package downloaded, current voice not on the use list.
        // Only when all pass is the notification shown.
        if (voiceRecommendModel == null || !voiceRecommendModel.isValid()) {
            LogUtil.e("voice_page", "showBusinessVoiceRecommend return false!"
                    + "mVoiceRecommendModel=" + (voiceRecommendModel == null ? null :
                    voiceRecommendModel.toString()));
            return;
        }
        //可操作通知是否展示
        if (!NotificationController.getInstance().allowOperableNotificationShow(104)) {
            LogUtil.e("voice_page", "showBusinessVoiceRecommend "
                    + "allowOperableNotificationShow return false!");
            return;
        }
        //是否规划路成功
        if (!RouteGuideManager.getInstance().hasCalcRouteOk()) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page", "showBusinessVoiceRecommend "
                        + "!BNavigator.getInstance().hasCalcRouteOk() return false!");
            }
            return;
        }
        //是否已经点击过语音推荐
        if (BNSettingManager.getHasVoiceRecommendClicked()) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page", "showBusinessVoiceRecommend "
                        + "getHasVoiceRecommendClicked return false!");
            }
            return;
        }
        //是否国内
        RoutePlanModel model = (RoutePlanModel) ModelFactory.getInstance()
                .getModel("RoutePlanModel");
        boolean isChinaNavi = true;
        // A missing route plan model counts as domestic; only a non-zero navi type stops the
        // recommendation.
        if (model != null && model.getNaviType() != 0) {
            isChinaNavi = false;
        }
        if (!isChinaNavi) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page", "showBusinessVoiceRecommend "
                        + "NE_Navi_Type_China return false!");
            }
            return;
        }
        //次数限制
        if (BNSettingManager.getVoiceRecommendNotificationShowCnt()
                >= voiceRecommendModel.getThreshold()) {
            // The stored show count is compared with the model threshold; for example, with
            // threshold 3 and a count of 3 nothing is shown. The count is not incremented in this
            // method.
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page", "showBusinessVoiceRecommend "
                        + "mVoiceShowTime return false!");
            }
            return;
        }
        //不推荐已下载的语音包
        List<String> downList = new ArrayList<>();
        // The comma-separated download list gets vid added if it is missing. Example: "2-1,2-2"
        // with vid "2-3" checks three ids, and if any of them is downloaded nothing is shown. The
        // split keeps any spaces around the ids.
        String downListStr = voiceRecommendModel.getRecommendDownloadList();
        if (!StringUtils.isEmpty(downListStr)) {
            String[] list = downListStr.split(",");
            if (list.length > 0) {
                downList.addAll(Arrays.asList(list));
            }
        }
        String vid = voiceRecommendModel.getVid();
        if (!downList.contains(vid)) {
            downList.add(vid);
        }
        for (String id : downList) {
            if (VoicePathProvider.getInstance().isVoiceDownloaded(id)) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page", "showBusinessVoiceRecommend" + id
                            + "已经下载, return false!");
                }
                return;
            }
        }
        //不推荐正在使用的语音包
        downList.clear();
        // The same list object is reused for the use list; if the voice now in use equals any
        // listed id, nothing is shown.
        String downListStrSelected = voiceRecommendModel.getRecommendUseList();
        if (!StringUtils.isEmpty(downListStrSelected)) {
            String[] list = downListStrSelected.split(",");
            if (list.length > 0) {
                downList.addAll(Arrays.asList(list));
            }
        }
        String voiceId = VoicePathProvider.getInstance().getUsingVoiceId();
        if (!StringUtils.isEmpty(voiceId) && !downList.isEmpty()) {
            for (String id : downList) {
                if (voiceId.equals(id)) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("voice_page", "showBusinessVoiceRecommend" + id
                                + "正在使用, return false!");
                    }
                    return;
                }
            }
        }
        //展示通知
        int showSec = voiceRecommendModel.getShowSec();
        // All gates passed. The notification uses the model's show seconds, icon, titles, vid and
        // name, and the dialog controller is refreshed afterwards so the notification view is
        // redrawn.
        String icon = voiceRecommendModel.getIcon();
        String title = voiceRecommendModel.getTitle();
        String subTitle = voiceRecommendModel.getSubTitle();
        String name = voiceRecommendModel.getName();
        NotificationController.getInstance().showVoiceRecommend(showSec, icon, title, subTitle, vid, name);

        RouteGuideDialogController.getInstance().refreshNotificationView();
    }


    public void checkSwitchDefaultVoiceForMemory() {
        // The cloud memory switch must be on; otherwise nothing is evaluated.
        if (!MemoryOptimizeConfig.getInstance().isVoiceSwitchOpen) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "checkSwitchDefaultVoiceForMemory->云端开关关闭!");
            }
            return;
        }
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "checkSwitchDefaultVoiceForMemory->isSwitchDefaultVoiceForMemory=" +
                    isSwitchDefaultVoiceForMemory);
        }
        boolean isDefaultVoiceUsed = isDefaultVoiceUsed();
        Bundle bundle = new Bundle();
        // Route info category 26 is read into the bundle. A missing "hasAlphaStr" key, or an empty
        // bundle, counts as true, and a true value blocks the switch, so without route info the
        // Chinese-English package stays loaded.
        BNRouteGuider.getInstance().getRouteInfoInUniform(26, bundle);
        boolean ttsHasAlphaStr;
        if (!bundle.isEmpty()) {
            ttsHasAlphaStr = bundle.getBoolean("hasAlphaStr", true);
        } else {
            ttsHasAlphaStr = true;
        }
        // The conditions are checked left to right, so ttsFuncListener is only called once TTS is
        // initialized and the default voice is in use. The flag is set before switching, and
        // whether the switch succeeds or not, no second memory switch happens until
        // resetDefaultVoiceForMemory.
        if (!isSwitchDefaultVoiceForMemory
                && TTSPlayerControl.hasInitialized()
                && isDefaultVoiceUsed
                && ttsFuncListener.isCanSwitchVoice()
                && ttsFuncListener.isLoadedEnglish()
                && !ttsHasAlphaStr) {
            //TTS初始化成功 && 当前使用的是普通话 && 可立即切换语音 && 当前加载了英文 && 当前路线中没有英文播报

            isSwitchDefaultVoiceForMemory = true;

            //切换为纯中文语音包
            switchGlobalVoice(false, false);
        } else {
            // The log guards the callback against null before reading its capabilities.
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager",
                        "checkSwitchDefaultVoiceForMemory->currentUsedTTSId=" + getCurrentVoiceId()
                                + ", hasInitialized="
                                + TTSPlayerControl.hasInitialized()
                                + ", isCanSwitchVoice=" + (ttsFuncListener != null && ttsFuncListener.isCanSwitchVoice())
                                + ",ttsHasAlphaStr=" + ttsHasAlphaStr
                                + ",isLoadedEnglish=" + (ttsFuncListener != null && ttsFuncListener.isLoadedEnglish()));

            }
        }
    }

    public void resetDefaultVoiceForMemory() {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "resetDefaultVoiceForMemory->isSwitchDefaultVoiceForMemory=" +
                    isSwitchDefaultVoiceForMemory);
        }
        // The flag is cleared first, so each memory switch leads to at most one reset attempt even
        // if the restore conditions fail now. The Chinese-English package is restored
        // asynchronously only when TTS is initialized, the default voice is in use and English is
        // not loaded.
        if (isSwitchDefaultVoiceForMemory) {
            isSwitchDefaultVoiceForMemory = false;
            if (TTSPlayerControl.hasInitialized()
                    && isDefaultVoiceUsed()
                    && !ttsFuncListener.isLoadedEnglish()) {
                //TTS初始化成功 && 当前使用的是普通话 && 当前不是中英包了，重置为中英包
                switchGlobalVoice(true, false);
            } else {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page-BNVoiceManager",
                            "resetDefaultVoiceForMemory->hasInitialized="
                                    + TTSPlayerControl.hasInitialized()
                                    + ",currentUsedTTSId=" + getCurrentVoiceId() + ", isLoadedEnglish=" + ttsFuncListener.isLoadedEnglish()
                    );
                }
            }
        }
    }

    @Override
    public boolean isVoiceDownloading(String taskID) {
        // Download state is held by VoiceControl, not by this engine.
        return voiceControl.isDownloading(taskID);
    }

    /**
     * Delete voice.
     *
     * @param taskID the task id
     */
    @Override
    public void deleteVoice(String taskID) {
        // Records a deletion statistic with the id, then delegates the delete to VoiceControl.
        UserOpStatistics.getInstance().addOpWithArgs("3.12.3.7", null, taskID, null);
        voiceControl.deleteVoice(taskID);
    }

    /**
     * 是否使用默认的普通话语音处理逻辑
     *
     * @return
     */
    public boolean isDefaultVoiceUsed() {
        // Personality 0 maps to "putonghua99" in getCurrentVoiceId, so the default voice and an
        // empty stored id both count as default.
        String curId = getCurrentVoiceId();
        if (TextUtils.isEmpty(curId)
                || curId.equals("putonghua99")) {
            return true;
        }
        return false;
    }

    private VoiceData prepareYueChineseVoice(String taskID, VoiceData data) {
        // Cantonese data lives in the package directory, taken by cutting the library path at its
        // last "/"; for example "/a/b/lib.dat" gives "/a/b". A missing directory or missing
        // "tts_cant" subfolder returns null and leaves data untouched.
        String libPath = VoicePathProvider.getInstance().getVoicePath(taskID, true);
        if (StringUtils.isEmpty(libPath)) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "switchYueChineseVoice-> path = null!");
            }
            return null;
        }
        // 存放语音数据包目录
        int pos = libPath.lastIndexOf("/");
        String localPath = libPath.substring(0, pos);
        File file = new File(localPath);

        // If no matching file is found, these stay empty strings and data is still returned as
        // type 5; setSpecVoiceTask treats an empty speechPath as not ready and prepares again.
        String textPath = "";
        String voicePath = "";
        if (file.exists()) {
            // 粤语包文件夹存在， 检查文本文件是否存在
            File sampleFile = new File(file, "tts_cant");
            if (sampleFile.exists()) {
                // 查找文本和声音文件
                File listFile[] = sampleFile.listFiles();
                for (int i = 0; i < listFile.length; ++i) {
                    File textFile = listFile[i];
                    if (textFile != null && textFile.exists()) {
                        // A name is checked for "text" first, so a file whose name contains both
                        // words counts as text. When several files match, the last one listed
                        // wins.
                        if (textFile.getName().contains("text")) {
                            textPath = textFile.getAbsolutePath();
                        } else if (textFile.getName().contains("speech")) {
                            voicePath = textFile.getAbsolutePath();
                        }
                    }
                }

            } else {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page-BNVoiceManager", "switchYueChineseVoice-> 粤语包文件不存在");
                }
                return null;
            }
        } else {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "switchYueChineseVoice-> 粤语包文件夹不存在");
            }
            return null;
        }

        // data is written only on success; both callers pass the shared voiceData, so that is what
        // gets filled in.
        data.path = libPath;
        data.textPath = textPath;
        data.speechPath = voicePath;

        data.taskId = taskID;
        data.type = 5;

        return data;
    }

    /**
     * 获取语音列表名字
     *
     * @return
     */
    @Override
    public List<String> getVoiceNames() {
        // The names come from VoiceControl's current list.
        return voiceControl.getVoiceNames();
    }

    @Override
    public List<VoiceRecord> getVoiceList() {
        // The list comes from VoiceControl.
        return voiceControl.getVoiceList();
    }

    /**
     * 初始化数据
     **/
    @Override
    public void initVoiceData() {
        // Clears any pending share, so the next list result is handed to VoiceControl instead of
        // completing a share.
        sharedVoiceTaskId = null;
    }

    /**
     * 展示切换云端语音包成功的提示
     */
    public void showSwitchCloudVoiceGuide2() {
        // Only a non-default current voice with a named info entry gets a notice. The notice is
        // notification 113 with the text "<name>设置成功", posted on the main thread after 5000 ms.
        // The notification-shown flag is set only when show() returns true, so a notice that was
        // not shown can be tried again.
        String curId = getCurrentVoiceId();
        if (!isDefaultVoiceUsed()) {
            VoiceInfo voiceInfo = VoicePathProvider.getInstance().getVoiceInfo(curId);

            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "showSwitchCloudVoiceGuide-> taskId= " + curId + ", realData= "
                        + (voiceInfo == null ? "null" : voiceInfo.toString()));
            }
            if (voiceInfo != null && !StringUtils.isEmpty(voiceInfo.name)) {
                final String text = voiceInfo.name + "设置成功";
                WorkerCenter.getInstance().submitMainThreadTaskDelay(new WorkerTask
                        (NaviVoiceEngine.class.getSimpleName(), null) {

                    @Override
                    protected String execute() {
                        LogUtil.e("voice_page", "showSwitchCloudVoiceGuide()->");

                        boolean result = RouteGuideDialogController
                                .getInstance().buildNotification(113)
                                .setPriority(100)
                                .setIcon(BitmapUtil.getDrawable(R.drawable.nsdk_asr_normal))
                                .setMainTitle(text)
                                .show();
                        if (result) {
                            BNSettingManager
                                    .setCloudDefaultTTSSwitchNotificationShow(true);
                        } else {
                            LogUtil.e("voice_page",
                                    "showSwitchCloudVoiceGuide()->result = false!");
                        }
                        return null;
                    }

                }, new TaskPriority(99, 0), 5000L);
            }
        }
    }

    /**
     * Sets the tTS func listener.
     */
    public void setTtsFuncListener(VoiceCallback listener) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "setTTSFuncListener,listener:" + listener);
        }
        // Replaces the callback. Setting null disables switching, because every switch path checks
        // the callback first.
        ttsFuncListener = listener;
    }

    /**
     * 用于检查是否有足够的空间存储语音包。
     */
    private boolean checkStorageEnough(int fileSize) {
        // Negative sizes fail at once; otherwise only a checkSpace result of 0 counts as enough
        // space.
        if (fileSize < 0) {
            return false;
        }
        return SpaceUtils.checkSpace(fileSize, true) == 0;
    }

    /**
     * Switch voice.
     */
    @Override
    public boolean isVoiceInstalled(String taskID) {
        // Starts an asynchronous switch to taskID instead of only querying state. isGlobalSwitch
        // is cleared first so shouldShowSwitchResult treats this switch as a normal one, and
        // switchVoiceTask is called with isSwitchGlobalVoice true.
        LogUtil.e("voice_page-BNVoiceManager", "switchVoice taskId = " + taskID);
        isGlobalSwitch = false;
        return switchVoiceTask(true, taskID, false);
    }

    public boolean switchGlobalVoice(boolean isSwitch, boolean local) {
        // true - 中英；false - 纯中文
        LogUtil.e("voice_page-BNVoiceManager", "switchGlobalVoice switchGlobal = " + isSwitch + ", isSync=" + local);
        // Marking a global switch makes shouldShowSwitchResult hide the toast, because the data is
        // filled as the default voice (setNormalVoiceData2 sets taskId "putonghua99"). The second
        // parameter is used as the sync flag.
        isGlobalSwitch = true;
        setNormalVoiceData2(isSwitch);
        return switchVoiceData(local, voiceData);
    }

    @Override
    public boolean isVoiceEnabled(String taskID) {
        // Starts a download of taskID for the "navi" usage through isVoiceMatch, and returns the
        // result of that call.
        return isVoiceMatch(taskID, "navi");
    }

    private void handleYueChineseVoice(final String taskId, final int event, final int count) {
        // Runs on a worker callback task, prepares the shared voiceData for Cantonese and switches
        // asynchronously; event and count are only logged. Nothing is switched when preparation
        // returns null.
        LogUtil.e("voice_page-BNVoiceManager", "handleYueChineseVoice taskId = " + taskId + ", curEvent = " + event + ", arg1 = " + count);
        WorkerCenter.getInstance().submitCallbackTask(
                new WorkerTask("handleYueChineseVoice", null) {
                    @Override
                    protected Integer execute() {
                        VoiceData data = prepareYueChineseVoice(taskId, voiceData);
                        if (data != null) {
                            switchVoiceData(false, data);
                        }
                        return 0;
                    }
                }, new TaskPriority(99, 0));
    }

    /**
     * 切换使用的语音包（用户主动切换，自动切换）
     *
     * @param isSwitchGlobalVoice 是否是全局语音包的切换
     * @param taskId
     * @param isSync              是否同步切换
     * @return
     */
    private boolean switchVoiceTask(boolean isSwitchGlobalVoice, String taskId, boolean isSync) {
        // Chooses the voice type from the id and hands voiceData to the callback. It returns the
        // callback's answer, or false when switching cannot start.
        LogUtil.e("voice_page-BNVoiceManager", "switchVoice taskId = " + taskId);
        UserOpStatistics.getInstance().addOpWithArgs(
                "5.2", taskId, getCurrentVoiceId(),
                null);
        // The usage statistic is recorded before any check, so refused or queued switches are
        // counted too.
        useVoice("voice_usage");
        VoiceCallback listener = ttsFuncListener;
        if (listener == null) {
            LogUtil.e("voice_page-BNVoiceManager", "switchVoice fail listener is null");
            return false;
        }
        // 当前语音暂时不可用
        if (!listener.isCanSwitchVoice()) {
            LogUtil.e("voice_page-BNVoiceManager", "switchVoice fail can not switch, return ");
            // While the callback is busy, the id is queued once and false is returned. It is not
            // queued again if it is already waiting or equals voiceData.taskId.
            if (!waitingSwitchIdList.contains(taskId)
                    && voiceData.taskId != taskId) {
                LogUtil.e("voice_page-BNVoiceManager", "add to waitingList");
                waitingSwitchIdList.add(taskId);
            }
            return false;
        }

        // The oldest queued id wins, and the new id goes to the back unless it equals that head.
        // Example: queue [A] and a request for B switches A and leaves [B]. After A's result,
        // handleVoiceDataSwitchResult calls isVoiceInstalled(B), which polls B and switches it.
        if (!waitingSwitchIdList.isEmpty()) {
            String firstTaskId = waitingSwitchIdList.poll();
            LogUtil.e("voice_page-BNVoiceManager", "switchVoice mWaitingSwitchIdList is not empty,add to List "
                    + "and poll the first to switch, first taskId is " + firstTaskId);
            if (!TextUtils.equals(firstTaskId, taskId)) {
                waitingSwitchIdList.add(taskId);
            }
            taskId = firstTaskId;
        }

        // Listeners hear the id that is actually switched, which may be the dequeued one rather
        // than the requested one.
        notifyVoiceListeners(taskId);

        // Every non-default id needs a library path. When it is missing, voiceData.taskId is
        // already set, so the failure reported through handleVoiceDataSwitchResult names this id.
        if (taskId != null && !TextUtils.equals(taskId, "putonghua99")) {
            String libPath = VoicePathProvider.getInstance().getVoicePath(taskId, true);
            voiceData.path = libPath;
            voiceData.taskId = taskId;
            if (StringUtils.isEmpty(libPath)) {
                handleVoiceDataSwitchResult(false);
                return false;
            }

            // Id "9999" is loaded as type 1, which getCurrentVoiceId maps back to "9999".
            if ("9999".equals(taskId)) {
                // 麦豆走特殊的语音逻辑
                LogUtil.e("voice_page-BNVoiceManager", "switchVoice maidou ");
                voiceData.type = 1;
                return switchVoiceData(isSync, voiceData);
            } else if (("2-".equals(taskId.substring(0, 2))
                    && !"2-204082".equals(taskId))
                    || taskId.startsWith("4-")) {
                // Ids starting "2-" (other than "2-204082") or "4-" look up a custom path. If they
                // have one, or are "2-159740", mixIds picks type 4 (mixed) or 3 (full). Without a
                // custom path the type is 3.
                voiceData.customPath = VoicePathProvider.getInstance().getVoicePath(taskId, false);
                if (!TextUtils.isEmpty(voiceData.customPath) || "2-159740".equals(
                        voiceData.taskId)) {
                    String mixIds = CloudConfigManager.getInstance().voiceConfig.mixIds;
                    if (mixIds != null && mixIds.contains(taskId)) {
                        //混合
                        voiceData.type = 4;
                    } else {
                        //全量
                        LogUtil.e("voice_page-BNVoiceManager", "clound closed mixIds:" + mixIds);
                        voiceData.type = 3;
                    }
                    // "2-159740" gets the fixed fallback path, the same one checkCombineVoice
                    // uses.
                    if ("2-159740".equals(voiceData.taskId)) {
                        if (voiceData.customPath == null) {
                            voiceData.customPath = "/BaiduMap/baiduvoicedata/1-00001.dat.tmp";
                        }
                    }
                } else {
                    // 全量
                    voiceData.type = 3;
                }

                return switchVoiceData(isSync, voiceData);
            } else if ("2-204082".equals(taskId)) {
                // 粤语
                return switchYueChineseVoice(taskId, isSync);
            } else {
                // 个性化下载语音
                voiceData.type = 2;

                // Any other id is treated as a personalised downloaded voice, type 2.
                return switchVoiceData(isSync, voiceData);
            }
        } else {
            // 切换为普通话
            LogUtil.e("voice_page-BNVoiceManager", "switchVoice normal");
            // A null id or "putonghua99" loads the default voice, and the caller's global flag
            // says which default package to use.
            setNormalVoiceData2(isSwitchGlobalVoice);
            return switchVoiceData(isSync, voiceData);
        }

    }

    public String getCurrentVoiceId() {
        // Personality 0 and 1 have fixed ids; any other value returns the stored task id, which
        // handleVoiceDataSwitchResult writes for types 2 to 5.
        int voicePersonality = BNSettingManager.getVoicePersonality();

        if (voicePersonality == 0) {
            return "putonghua99";
        } else if (voicePersonality == 1) {
            return "9999";
        }

        return BNSettingManager.getVoiceTaskId();
    }

    /**
     * Sets the auto update.
     * <p>
     *
     * @param value the new auto update
     */
    @Override
    public void setAutoUpdate(boolean value) {
        // The setting is stored first, then the native layer is told to start or stop updating
        // voice data.
        BNSettingManager.setIsVoiceAutoUpdate(value);
        JNIVoicePersonalityControl.sInstance.triggerUpdateVoiceData(value);
    }

    /**
     * Adds the state listener.
     *
     * @param listener the listener
     */
    @Override
    public void addStateListener(VoiceTaskListener listener) {
        // State listeners are kept by VoiceControl, not in this class.
        voiceControl.addStateListener(listener);
    }

    /**
     * Adds the play listener.
     *
     * @param listener the listener
     */
    @Override
    public void addPlayListener(VoiceResultListener listener) {
        // Null and duplicate listeners are ignored. Listeners added here get onSwitchStart and
        // onSwitchResult for every switch.
        if (listener != null && !voiceDownloadListeners.contains(listener)) {
            voiceDownloadListeners.add(listener);
        }
    }

    /**
     * Removes the state listener.
     *
     * @param listener the listener
     */
    @Override
    public void removeStateListener(VoiceTaskListener listener) {
        // Removal is delegated to VoiceControl, which holds these listeners.
        voiceControl.removeStateListener(listener);
    }

    /**
     * Removes the play listener.
     *
     * @param listener the listener
     */
    @Override
    public void removePlayListener(VoiceResultListener listener) {
        // Removing a listener that was never added does nothing.
        voiceDownloadListeners.remove(listener);
    }

    /**
     * Sets the spec voice task.
     *
     * @param taskId the task id
     */
    public void setSpecVoiceTask(String taskId, VoiceData voiceData) {
        // Tells BNRouteGuider which voice task is active, including the sample rate when that
        // feature is enabled. A null id is sent as "0".
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "setSpecVoiceTaskIdWithSampleRate() --> taskId = "
                    + taskId + " voiceData = " + voiceData);
        }

        // For the default id, "2-207545" is reported instead when both voiceData.customPath and
        // the stored personalised address are non-empty; this matches the type-4 data that
        // setNormalVoiceData2 builds.
        if ("putonghua99".equals(taskId)) {
            String customVoiceDataPath = BNSettingManager.getCurPuTongHuaPersonaliseTaskAddress();
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "setSpecVoiceTaskIdWithSampleRate() --> " +
                        "customVoiceDataPath = " + customVoiceDataPath);
            }
            if (!TextUtils.isEmpty(voiceData.customPath)
                    && !TextUtils.isEmpty(customVoiceDataPath)) {
                taskId = "2-207545";
            }
        }

        // With sample rates disabled, only the domain flag is passed, and it is true for type 4
        // (mixed) only.
        if (!ResourceUtils.isSampleRateEnabled()) {
            if (voiceData.type == 4) {
                BNRouteGuider.getInstance().setSpecVoiceTaskId(taskId == null ? "0" : taskId,
                        true);
            } else {
                BNRouteGuider.getInstance().setSpecVoiceTaskId(taskId == null ? "0" : taskId,
                        false);
            }
            return;
        }

        // -1 stands for an unknown rate. It stays -1 when the callback is null, which leads to the
        // plain call at the end.
        long sampleRate = -1L;
        boolean isDomainVoice = false;
        if (ttsFuncListener != null) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "setSpecVoiceTaskIdWithSampleRate,voiceData.type:" + voiceData.type);
            }
            // The rate source depends on the type. Type 0 reads the normal voice path and returns
            // without informing the route guider if that path is empty. Type 4 reads the domain
            // rate of customPath and marks a domain voice. Type 5 prepares the Cantonese files if
            // speechPath is empty and returns if it is still empty. Any other type reads the rate
            // of path.
            switch (voiceData.type) {
                case 0: {
                    //普通
                    String path = ttsFuncListener.getNormalVoicePath();
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    sampleRate = ttsFuncListener.getSpeechSampleRate(path);
                }
                break;
                case 4: {
                    //混合
                    isDomainVoice = true;
                    sampleRate = ttsFuncListener.getDomainSampleRate(voiceData.customPath);
                }
                break;
                case 5: {
                    //粤语
                    if (TextUtils.isEmpty(voiceData.speechPath)) {
                        prepareYueChineseVoice(taskId, voiceData);
                    }
                    if (TextUtils.isEmpty(voiceData.speechPath)) {
                        return;
                    }
                    sampleRate = ttsFuncListener.getSpeechSampleRate(voiceData.speechPath);
                }
                break;
                default: {
                    sampleRate = ttsFuncListener.getSpeechSampleRate(voiceData.path);
                }
                break;
            }
        } else {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "setSpecVoiceTaskIdWithSampleRate,mTTSFuncCallback is null");
            }
        }
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "setSpecVoiceTaskIdWithSampleRate(), taskId="
                    + taskId + ", voiceData=" + voiceData + ", sampleRate=" + sampleRate);
        }
        // 16000 maps to index 0 and 24000 to index 1; any other value falls back to the call
        // without a rate. Example: a mixed package at 24000 leads to
        // setSpecVoiceTaskIdWithSampleRate(id, true, 1).
        if (sampleRate == 16000L) {
            BNRouteGuider.getInstance().setSpecVoiceTaskIdWithSampleRate(taskId == null ? "0"
                    : taskId, isDomainVoice, 0);
        } else if (sampleRate == 24000L) {
            BNRouteGuider.getInstance().setSpecVoiceTaskIdWithSampleRate(taskId == null ? "0"
                    : taskId, isDomainVoice, 1);
        } else {
            BNRouteGuider.getInstance().setSpecVoiceTaskId(taskId == null ? "0" : taskId, isDomainVoice);
        }

    }

    @Override
    public void addDownloadListener(VoiceEventListener listener) {
        // A listener already in the list is not added again.
        if (voiceListeners != null) {
            if (voiceListeners.contains(listener)) {
                return;
            }
            voiceListeners.add(listener);
        }
    }

    @Override
    public void removeDownloadListener(VoiceEventListener listener) {
        if (voiceListeners != null) {
            // Removing a listener that is absent leaves the list unchanged.
            voiceListeners.remove(listener);
        }
    }

    @Override
    public boolean isVoiceMatch(String taskName, String usage) {
        // Records a "voice_download" statistic for the usage, then asks VoiceControl to download
        // taskName for that usage and returns its answer.
        updateVoiceInfo("voice_download", usage);
        return voiceControl.downloadVoice(taskName, usage);
    }

    @Override
    public void useVoice(String taskID) {
        // The argument is sent to the statistics as the voice id with usage "navi"; the callers
        // here pass event names such as "voice_usage" and "voice_share".
        updateVoiceInfo(taskID, "navi");
    }

    /**
     * 处理语音包下载事件
     */
    public void handleVoiceDownEvent(final String taskId, final int curEvent, final int errorNo) {
        // Ids starting "3-" or "20-", or the global voice prefix, are ignored here and produce no
        // event or switch.
        LogUtil.e("voice_page-BNVoiceManager", "handleVoiceDownEvent-> taskId: " + taskId
                + ", status: " + curEvent + ", progress: " + errorNo);
        if (taskId != null && (taskId.startsWith("3-")
                || taskId.startsWith("20-")
                || (!TextUtils.isEmpty(VoiceState.globalVoicePrefix) && taskId
                .startsWith(VoiceState.globalVoicePrefix)))) {
            return;
        }
        if (taskId != null) {
            // For event 4 the action depends on the package. The cloud default is not switched;
            // Cantonese is prepared and switched on a worker; "2-207545" is only announced; every
            // other package is switched at once.
            if (curEvent == 4) {
                // Consuming the marker means later events for this id are handled normally. The
                // actual switch is done by a later call of handleCloudDefaultVoiceSetting.
                if (taskId.equals(VoiceState.cloudDefaultTaskId)) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("voice_page-BNVoiceManager",
                                "handleVoiceDownEvent 云端配置默认的语音包不自动切换，下次启动app初始化的时候才切换");
                    }
                    VoiceState.cloudDefaultTaskId = "INVALID";
                    MessageCenter.getInstance().post(new VoiceChangeEvent(taskId, 4, errorNo));
                } else if ("2-204082".equals(taskId)) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("voice_page-BNVoiceManager", "handleVoiceDownEvent 粤语包先解压");
                    }
                    // Events 4 and 16 are posted right after the worker task is submitted, so they
                    // can arrive before the Cantonese switch finishes.
                    handleYueChineseVoice(taskId, curEvent, errorNo);
                    MessageCenter.getInstance().post(new VoiceChangeEvent(taskId, 4, errorNo));
                    MessageCenter.getInstance().post(new VoiceChangeEvent(taskId, 16, errorNo));
                } else if ("2-207545".equals(taskId)) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("voice_page-BNVoiceManager", "handleVoiceDownEvent 普通话个性化语音包下载成功");
                    }
                    // This package is used through setNormalVoiceData2 on the next default-voice
                    // switch, so no switch is started here.
                    MessageCenter.getInstance().post(new VoiceChangeEvent(taskId, 4, errorNo));
                } else {
                    MessageCenter.getInstance().post(new VoiceChangeEvent(taskId, 4, errorNo));
                    // isVoiceInstalled starts the asynchronous switch between the two events; a
                    // busy callback only queues the id.
                    isVoiceInstalled(taskId);
                    MessageCenter.getInstance().post(new VoiceChangeEvent(taskId, 16, errorNo));
                }
            } else {
                if (curEvent == 2) {
                    // If the cloud default download reports event 2, the marker is dropped, so a
                    // later switch to that id is no longer silenced and a finished download would
                    // be switched like any other.
                    if (taskId.equals(VoiceState.cloudDefaultTaskId)) {
                        if (LogUtil.LOGGABLE) {
                            LogUtil.e("voice_page-BNVoiceManager",
                                    "handleVoiceDownEvent 下载云端配置静默切换的语音包时如果发生中断");
                        }
                        VoiceState.cloudDefaultTaskId = "INVALID";
                    }
                }
                // All events other than 4 are forwarded unchanged.
                MessageCenter.getInstance().post(new VoiceChangeEvent(taskId, curEvent, errorNo));
            }
        }
    }

    /**
     * 处理语音包切换结果
     *
     * @param isSuccess
     */
    public void handleVoiceDataSwitchResult(final boolean isSuccess) {

        // The id comes from the shared voiceData, so it is whatever the last switch path filled
        // in; results must arrive for that data, before another switch overwrites it.
        final String taskId = voiceData.taskId;
        // 无论切换成功与否都通知
        notifyVoiceDownloadState(taskId, isSuccess);
        // On success the type becomes the stored personality, and the id is stored for types 2 to
        // 5. Type 1 stores "9999". Type 0 stores only the personality, which getCurrentVoiceId
        // already maps to "putonghua99".
        if (isSuccess) {
            LogUtil.e("voice_page-BNVoiceManager", "handleVoiceDataSwitchResult type:" + voiceData.type
                    + " taskId = " + taskId);

            switch (voiceData.type) {
                case 1:
                    BNSettingManager.setVoicePersonality(1);
                    BNSettingManager.setVoiceTaskId("9999");
                    break;
                case 2:
                    BNSettingManager.setVoicePersonality(2);
                    BNSettingManager.setVoiceTaskId(taskId);
                    break;
                case 3:
                    BNSettingManager.setVoicePersonality(3);
                    BNSettingManager.setVoiceTaskId(taskId);
                    break;
                case 4:
                    BNSettingManager.setVoicePersonality(4);
                    BNSettingManager.setVoiceTaskId(taskId);
                    break;
                case 5:
                    BNSettingManager.setVoicePersonality(5);
                    BNSettingManager.setVoiceTaskId(taskId);
                    break;
                case 0:
                    BNSettingManager.setVoicePersonality(0);
                    break;
                default:
                    break;
            }
            if (voiceData.type == 4) {
                setSpecVoiceTask(taskId, voiceData);
            } else {
                setSpecVoiceTask(taskId, voiceData);
            }
        }
        // Feedback and the waiting queue run on the main thread, after settings and the route
        // guider have been updated.
        WorkerCenter.getInstance().submitMainThreadTask(
                new WorkerTask(
                        "handleVoiceDataSwitchResult-" + NaviVoiceEngine.class
                                .getSimpleName(), null) {

                    @Override
                    protected String execute() {
                        if (shouldShowSwitchResult(taskId)) {
                            // Event code 6 means success and 7 means failure; -1 fills the extra
                            // field.
                            int curEventCode = 0;
                            if (isSuccess) {
                                curEventCode = 6;
                            } else {
                                curEventCode = 7;
                            }

                            //展示Toast，播报样式
                            MessageCenter.getInstance().post(new VoiceChangeEvent(taskId, curEventCode, -1));

                            // The text can be null when a package has no named info; it goes to
                            // the toast, and on success to TTS as well.
                            final String text = buildSwitchResultText(isSuccess, taskId);

                            if (isSuccess) {
                                // On success the toast is shown, resources are told the voice
                                // changed, current TTS output is stopped so the confirmation is
                                // spoken in the new voice, and the settings page and ASR scene are
                                // notified through MessageCenter.
                                BNSettingManager.setAutoSwitchJinShaTTS(false);

                                TipTool.onCreateToastDialog(AppRuntime.getInstance().getContext(), text);
                                ResourceUtils.notifyVoiceChanged();
                                TTSPlayerControl.stopVoiceTTSOutput();
                                TTSPlayerControl.playXDTTSText(text, 1);
                                LogUtil.e("voice_page-BNVoiceManager",
                                        "通知更多设置页刷新语音名称: "
                                                + "BNEventCenter - post handleSwitchVoiceData()"
                                                + " , CustomVoiceMessageBean");
                                MessageCenter.getInstance().post(new VoiceSwitchBean(0));
                                MessageCenter.getInstance().post(new AsrSceneEvent("asr_e_s_star_voice_switch"));
                            } else {
                                TipTool.onCreateToastDialog(AppRuntime.getInstance().getContext(), text);
                            }
                        }
                        LogUtil.e("BNWorkerCenter", "execute()");
                        // The queue is only peeked here; switchVoiceTask polls the head when
                        // isVoiceInstalled runs. This step also runs when feedback is suppressed,
                        // so queued switches continue after silent ones.
                        if (!waitingSwitchIdList.isEmpty()) { // 不为空则进行启用
                            String waitingTaskId = waitingSwitchIdList.peek();
                            if (LogUtil.LOGGABLE) {
                                LogUtil.e("BNWorkerCenter",
                                        "execute() switchWaitingVoice" + " taskId is " +
                                                waitingTaskId);
                            }
                            isVoiceInstalled(waitingTaskId);
                        }
                        return null;
                    }
                }, new TaskPriority(99, 0));
    }

    private String buildSwitchResultText(boolean isSuccess, String taskId) {
        // The default check reads the current stored voice, which was just updated on success, not
        // taskId. Example: a failed switch to "4-x" while a named package is current gives
        // "定制语音包，设置失败".
        String textSuffix;
        if (isSuccess) {
            textSuffix = "，设置成功";
        } else {
            textSuffix = "，设置失败";
        }

        String text;
        if (isDefaultVoiceUsed()) {
            text = "默认语音包" + textSuffix;
        } else if (taskId != null && taskId.startsWith("4-")) {
            // 定制化语音
            text = "定制语音包" + textSuffix;
        } else {
            // Other packages use their info name; the text is null when there is no info or the
            // name is empty.
            VoiceInfo info = VoicePathProvider.getInstance().getVoiceInfo(taskId);
            text = (info == null || StringUtils.isEmpty(info.name)) ? null :
                    info.name + textSuffix;
        }
        return text;
    }

    @Override
    public void updateVoiceInfo(String voiceTaskId, String usage) {
        // Every usage statistic goes through here, tagged with the current vehicle type.
        CoreStatistics.getInstance().addVoiceEvent(voiceTaskId, usage, VehicleManager.getInstance().getVehicleType());
    }

    /**
     * Share voice.
     *
     * @param voiceInfo the voice info
     */
    private void shareVoice(VoiceInfo voiceInfo) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager",
                    "shareVoice-> voiceInfo: " + (voiceInfo == null ? "null" :
                            voiceInfo.toString()));
        }

        // Sharing counts as a "voice_share" usage. Items are built from the info and forwarded
        // only when both the list and the share listener exist.
        useVoice("voice_share");
        ArrayList<VoiceShareItem> filterList =
                VoicePathProvider.getInstance().getShareItems(voiceInfo);
        if (filterList != null && voiceShareListener != null) {
            voiceShareListener.onShare(filterList);
        }
    }

    /**
     * Switch voice data.
     *
     * @param voiceData the voice data
     */
    private boolean switchVoiceData(boolean isSync, VoiceData voiceData) {
        // isSync chooses between the callback's synchronous and asynchronous switch, and the
        // callback's answer is returned as is. Without a callback nothing is loaded and false is
        // returned.
        VoiceCallback listener = ttsFuncListener;
        if (listener != null) {
            if (isSync) {
                return listener.onVoiceDataSwitchSync(voiceData);
            } else {
                return listener.onVoiceDataSwitch(voiceData);
            }
        }
        return false;
    }

    /**
     * 通知语音切换结果
     *
     * @param isSuccess
     */
    private void notifyVoiceDownloadState(String taskId, boolean isSuccess) {
        // Called with the switch outcome before settings are updated and before the main-thread
        // feedback runs.
        if (!voiceDownloadListeners.isEmpty()) {
            for (int i = 0; i < voiceDownloadListeners.size(); i++) {
                voiceDownloadListeners.get(i).onSwitchResult(taskId, isSuccess);
            }
        }
    }

    /**
     * 监听语音包下载相关的消息
     */
    private MsgHandler downloadHandler = new BaseHandler("VoiceDownloadManager") {

        @Override
        public void onMessage(Message msg) {
            // The current download id is read once, before dispatch, so failure and completion
            // events are attributed to whatever VoiceControl reports as current when the message
            // arrives.
            String curDownTaskId = voiceControl.getCurrentDownTaskId();
            switch (msg.what) {
                case 4164: // 失败
                    LogUtil.e("voice_page-BNVoiceManager", "down handleMessage failed ");
                    // Failure reports error 263 to VoiceControl, then event 3 for the current
                    // task.
                    voiceControl.onDownloadFailed(263);
                    voiceControl.notifyDownloadEvent(3, -1, -1, curDownTaskId);
                    break;
                case 4165: // 完成
                    LogUtil.e("voice_page-BNVoiceManager", "down handleMessage finish ");
                    // Completion is recorded first, then event 4 for the current task is sent.
                    voiceControl.onDownloadFinish();
                    voiceControl.notifyDownloadEvent(4, -1, -1, curDownTaskId);
                    break;
                case 4163: // 下载中
                    // arg2 carries the downloaded size so far, which VoiceControl uses as
                    // progress.
                    int downloadSize = msg.arg2;
                    LogUtil.e("voice_page-BNVoiceManager", "down handleMessage update downloadsize = " + downloadSize);
                    voiceControl.onDownloadProgress(downloadSize);
                    break;
                case 4166: // 开始
                    // 存储
                    int totalsize = msg.arg2;
                    LogUtil.e("voice_page-BNVoiceManager", "down handleMessage start totalSize = " + totalsize);
                    if (!checkStorageEnough(totalsize)) {
                        voiceControl.onDownloadFailed(259);
                        return;
                    }
                    voiceControl.onDownloadStart(totalsize);
                    break;
                case 4167: // md5校验
                    LogUtil.e("voice_page-BNVoiceManager", "down handleMessage md5error ");
                    // A checksum failure reports 18, then event 3, the same event a failed
                    // download sends.
                    voiceControl.onMd5Error(18);
                    voiceControl.notifyDownloadEvent(3, -1, -1, curDownTaskId);
                    break;
                case 4177:
                    // This message is only logged.
                    LogUtil.e("voice_page-BNVoiceManager", "Voice BuildTTS arg1 = " + msg.arg1);
                    break;
                case 4183: // 获取语音列表
                    LogUtil.e("voice_page-BNVoiceManager", "Voice NewTaskInfo arg1 = " + msg.arg1);
                    // arg1 == 0 counts as a successful list result; any other value is a failure.
                    handleVoiceInfoResult(msg.arg1 == 0);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void careAbout() {
            // Registers the message ids this handler receives. 4176 and 4178 are observed but fall
            // to the default branch and are ignored.
            observe(4164);
            observe(4165);
            observe(4167);
            observe(4166);
            observe(4163);

            observe(4176);

            observe(4177);
            observe(4178);
            observe(4183);
        }
    };

    /**
     * 网络变化时暂停或恢复下载
     */
    private MessageCenter.MessageListener networkChangeListener = new MessageCenter.MessageListener() {

        @Override
        public void onEvent(Object event) {
            // Type 0 (no network) sends 261 to VoiceControl; type 1 (Wi-Fi) sends 262 and resumes
            // downloads. Other types are ignored, so mobile data neither pauses nor resumes
            // downloads here.
            if (event instanceof NetworkChangeEvent) {
                NetworkChangeEvent e = (NetworkChangeEvent) event;
                int type = e.type;

                LogUtil.e("voice_page", "NetworkChangeEvent-> " + type);

                if (type == 0) {
                    // 无网的时候停止所有下载
                    voiceControl.onNetworkStateChanged(261);
                } else if (type == 1) {
                    // 变成wifi网恢复下载
                    voiceControl.onNetworkStateChanged(262);
                    voiceControl.resumeDownloads(262);
                }
            }
        }
    };

}
