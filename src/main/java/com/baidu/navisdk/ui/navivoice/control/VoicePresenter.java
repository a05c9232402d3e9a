/*
 * Presenter for a voice-package page that turns taps on voice items into voice-manager calls,
 * network requests and dialogs, and plays preview clips. A preview is first downloaded by a
 * VideoDownloader and then handed to a MediaPlayerController. VoiceChangeEvent and
 * VoiceConfigEvent messages from MessageCenter are turned into PublishView updates such as
 * loading, toasts, list refreshes and per-item download state. The play and dialog listeners share
 * currentPlayUrl, currentVoice, mediaPlayer and voiceDownloader, and the event handling reads and
 * sets isDownloadFinished. registerListeners must run before any event can arrive, and release
 * unregisters both message listeners and frees the player, downloader and dialogs.
 */
package com.baidu.navisdk.ui.navivoice.control;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.navisdk.R;
import com.baidu.navisdk.framework.ResourceUtils;
import com.baidu.navisdk.framework.interfaces.voice.VoiceEventListener;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.MessageCenterImpl;
import com.baidu.navisdk.ui.navivoice.abstraction.PublishView;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceBasePresenter;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceView;
import com.baidu.navisdk.ui.navivoice.listener.CategoryListener;
import com.baidu.navisdk.ui.navivoice.listener.RecordActionListener;
import com.baidu.navisdk.ui.navivoice.listener.ReportListener;
import com.baidu.navisdk.ui.navivoice.listener.TipListener;
import com.baidu.navisdk.ui.navivoice.listener.VoiceDownloadListener;
import com.baidu.navisdk.ui.navivoice.model.VoiceChangeEvent;
import com.baidu.navisdk.ui.navivoice.model.VoiceConfigEvent;
import com.baidu.navisdk.ui.navivoice.model.VoiceDownloadState;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.navivoice.model.VoiceUserInfoCache;
import com.baidu.navisdk.ui.navivoice.utils.VideoDownloader;
import com.baidu.navisdk.ui.navivoice.utils.VoiceButtonUtils;
import com.baidu.navisdk.ui.navivoice.utils.VoiceFileUtils;
import com.baidu.navisdk.ui.navivoice.utils.VoiceNetRequest;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.ui.widget.BNBaseDialog;
import com.baidu.navisdk.ui.widget.BNMessageDialog;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.common.StringUtils;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.statistic.userop.UserOpStatistics;
import com.baidu.navisdk.widget.media.MediaPlayerController;

public class VoicePresenter extends VoiceBasePresenter {

    /**
     * Receives every UI update made by this presenter; it is kept apart from the VoiceView handed
     * to the base class.
     */
    private PublishView view;
    /**
     * Set to true by download state 4 in handleDownloadEvent and never reset here; after that,
     * handleSwitchEvent also calls refreshTopButton.
     */
    private boolean isDownloadFinished = false;
    /**
     * Shows the action, report and publish dialogs; release dismisses and releases it.
     */
    private VoiceTipDialogHelper downloadManager = new VoiceTipDialogHelper();
    public VoicePresenter(Context context, VoiceView voiceView, PublishView publishView) {
        super(context,  voiceView);
        this.view = publishView;
    }


    /**
     * Without this call no config or download event reaches this presenter; release undoes both
     * registrations.
     */
    public void registerListeners() {
        MessageCenter.getInstance().register(voiceChangeListener, VoiceChangeEvent.class);
        MessageCenter.getInstance().register(configMessageListener, VoiceConfigEvent.class);
    }

    public void onPause() {
        stopPlayback();
    }

    /**
     * Clearing currentPlayUrl makes the next clickStart download the clip again instead of
     * resuming it. Play state 0 with a null URL is the same reset used when a clip completes.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        currentPlayUrl = null;
        view.updatePlayState(0, null);
    }

    /**
     * The download listener is removed before the downloader is dropped, and mediaPlayer is
     * nulled, so a late onSucceed finds no player and plays nothing. The unregister calls cast
     * MessageCenter.getInstance() to MessageCenterImpl, so that must be its runtime type.
     */
    public void release() {
        getVoiceManager().release();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (voiceDownloader != null) {
            voiceDownloader.removeListener(downloadStateListener);
            voiceDownloader = null;
        }

        // 释放Dialog
        if (downloadManager != null) {
            downloadManager.dismiss();
            downloadManager.release();

        }

        ((MessageCenterImpl) MessageCenter.getInstance()).unregister(configMessageListener);
        ((MessageCenterImpl) MessageCenter.getInstance()).unregister(voiceChangeListener);
    }

    public void refreshVoiceList() {
        getVoiceManager().refreshVoiceList();
    }

    public VoiceRecord getCurrentVoice() {
        return currentVoice;
    }

    /**
     * 点击语音item上的按钮
     */
    public TipListener taskActionListener = new TipListener() {

        @Override
        public void clickDownload(String taskId) {
            LogUtil.e("voice_pageVoiceBaseNormalPresenter", "clickDownload() : taskId =  " + taskId);
            UserOpStatistics.getInstance().add("3.12.1.3", view.isActive() ? "3" : "1", "1", null);
            downloadVoice(taskId);
        }

        @Override
        public void clickPause(String taskId) {
            LogUtil.e("voice_pageVoiceBaseNormalPresenter", "clickPause() : taskId =  " + taskId);
            getVoiceManager().pauseDownload(taskId);
        }

        @Override
        public void clickResume(String taskId) {
            LogUtil.e("voice_pageVoiceBaseNormalPresenter", "clickResume() : taskId =  " + taskId);
            downloadVoice(taskId);
        }

        @Override
        public void clickSwitchVoice(String taskId) {
            LogUtil.e("voice_pageVoiceBaseNormalPresenter", "clickSwitchVoice() : taskId =  " + taskId);
            UserOpStatistics.getInstance().add("3.12.1.3", view.isActive() ? "3" : "1", "2", null);
            // This loading state is cleared by switch events 6 and 7 through handleSwitchEvent, or
            // by download states 0, 4 and 9.
            view.showLoading("切换中...");
            getVoiceManager().switchVoice(taskId);
        }

        @Override
        public void clickReport(VoiceRecord voice) {
            UserOpStatistics.getInstance().add("3.12.3.4", voice.getId(), "", "");
            // Only opens the report dialog; the actual submission happens in
            // reportListener.onReport once the user confirms.
            downloadListener.showReportDialog(voice);
        }

        @Override
        public void clickCompetition(VoiceRecord voice) {
            UserOpStatistics.getInstance().add("3.12.2.4.6", voice.getId(), "", "");
            // The voice id, name and image URL are passed in a Bundle to the page that
            // ResourceUtils.jumpTo opens.
            Bundle bundle = new Bundle();
            bundle.putString("voice_id", voice.getId());
            bundle.putString("voice_name", voice.getName());
            bundle.putString("voice_image_url", voice.getImageUrl());
            ResourceUtils.jumpTo(22, bundle);
        }

        @Override
        public void clickDel(VoiceRecord voice, boolean loading) {
            LogUtil.e("voice_pageVoiceBaseNormalPresenter", "clickDel() : taskId =  " + voice.getId());
            // The source value is 3 when the view is active and 1 otherwise, the same rule used
            // for the statistics.
            view.deleteVoice(voice.getId(), view.isActive() ? 3 : 1);
        }

        @Override
        public void clickPublish(VoiceRecord voice, boolean loading) {
            LogUtil.e("voice_pageVoiceBaseNormalPresenter", "clickPublish");
            // The loading flag chooses the path: true opens the publish dialog with category
            // selection, false goes straight to the revoke confirmation.
            if (loading) {
                downloadListener.showPublishDialog(voice);
            } else {
                revokeListener.onRevoke(voice);
            }
        }

        @Override
        public void clickShared(VoiceRecord voice) {
            LogUtil.e("voice_pageVoiceBaseNormalPresenter", "clickShared()");
            UserOpStatistics.getInstance().add("3.12.1.3", view.isActive() ? "3" : "1", "4", null);
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                view.showToast(JarUtils.getResources().getString(R.string.nsdk_voice_not_network));
                return;
            }

            String voiceType = VoiceButtonUtils.getVoiceType(voice);
            UserOpStatistics.getInstance().add("3.12.3.3", voiceType, voice.getId(), voice.getCategory());
            // Shows a loading state only when the voice manager has no share info for this id yet.
            showSharePending(voice.getId());
        }
    };

    private MessageCenter.MessageListener configMessageListener = new MessageCenter.MessageListener() {

        @Override
        public void onMessage(Object message) {
            // Every config event refreshes the list, whether it succeeded or not; only a failed
            // one also dismisses loading and shows the error toast.
            if (message != null) {
                if (message instanceof VoiceConfigEvent) {
                    VoiceConfigEvent event = (VoiceConfigEvent) message;
                    view.refreshList();
                    if (!event.success) {
                        showConfigError();
                    }
                }
            }
        }
    };

    /**
     * 弹出操作、举报、打榜对话框
     */
    public VoiceDownloadListener downloadListener = new VoiceDownloadListener() {

        // Each dialog is anchored to view.getActivity() and is skipped when downloadManager is
        // null; the action dialog sends its clicks back to taskActionListener.
        @Override
        public void showActionDialog(VoiceRecord item, int type) {
            if (downloadManager != null) {
                downloadManager.showActionDialog(
                        view.getActivity(),
                        item,
                        taskActionListener,
                        type);
            }
        }

        @Override
        public void showReportDialog(VoiceRecord item) {
            if (downloadManager != null) {
                downloadManager.showReportDialog(view.getActivity(), reportListener, item);
            }
        }

        @Override
        public void showPublishDialog(VoiceRecord item) {
            if (downloadManager != null) {
                downloadManager.showPublishDialog(
                        view.getActivity(),
                        VoiceUserInfoCache.getInstance(),
                        revokeListener,
                        item);
            }
        }
    };

    /**
     * 打榜分类选择与撤销
     */
    private CategoryListener revokeListener = new CategoryListener() {

        // Publishing sends the task id and the chosen category value to VoiceNetRequest.publish
        // without any confirmation.
        @Override
        public void onCategorySelected(String taskId, int categoryBeforeChange) {
            VoiceNetRequest.publish(taskId, categoryBeforeChange);
        }

        @Override
        public void onRevoke(final VoiceRecord item) {
            // The message embeds the download count, for example 12 gives
            // "您的语音包已被12人下载，确认撤销打榜功能吗?". Only the second button, "确认", sends
            // VoiceNetRequest.revoke for the item id.
            BNMessageDialog dialog = new BNMessageDialog(view.getActivity());
            dialog.setTitleText(null)
                    .setMessage("您的语音包已被" + item.getDownloadCount() + "人下载，确认撤销打榜功能吗?")
                    .setFirstBtnText("取消")
                    .setSecondBtnText("确认")
                    .setOnSecondBtnClickListener(new BNBaseDialog.OnNaviClickListener() {
                        @Override
                        public void onClick() {
                            VoiceNetRequest.revoke(item.getId());
                        }
                    })
                    .setOnFirstBtnClickListener(new BNBaseDialog.OnNaviClickListener() {
                        @Override
                        public void onClick() {
                            UserOpStatistics.getInstance().add("3.12.2.4.5", item.getId(), "2", "");
                        }
                    })
                    .setOnFirstBtnClickListener(null);
            dialog.show();
        }
    };

    /**
     * 举报
     */
    private ReportListener reportListener = new ReportListener() {

        @Override
        public void onReport(final VoiceRecord record, String content) {
            view.showLoading("举报中");
            VoiceNetRequest.report(record, content, new VoiceNetRequest.HttpCallback() {

                @Override
                public void onSuccess(String url) {
                    UserOpStatistics.getInstance().add("3.12.3.5", record.getId(), "1", "");
                    view.dismissLoading();
                    view.showToast("举报成功");
                    view.refreshList();
                }

                @Override
                public void onFail(String error) {
                    UserOpStatistics.getInstance().add("3.12.3.5", record.getId(), "2", "");
                    view.dismissLoading();
                    view.showToast("举报失败");
                    view.refreshList();
                }
            });
        }
    };

    // *******************************播放相关*************************************
    private MediaPlayerController mediaPlayer;
    /**
     * URL of the preview being downloaded, played or paused, or null when there is none. It
     * decides between resuming and a fresh download, and it lets onSucceed drop downloads that are
     * no longer current.
     */
    private String currentPlayUrl;
    /**
     * Item of the latest clickStart that resumed or started a download; getCurrentVoice returns
     * it.
     */
    private VoiceRecord currentVoice;
    /**
     * The play state values passed to updatePlayState are 1 when a download starts, 2 just before
     * play or resume, 3 on pause, and 0 on stop, download failure or completion.
     */
    public RecordActionListener playListener = new RecordActionListener() {
        @Override
        public void clickStart(VoiceRecord item) {// 开始播放语音
            if (mediaPlayer == null) {
                initMediaPlayer();
            }
            // initMediaPlayer leaves the player null when there is no context, so the value has to
            // be checked again after lazy creation.
            if (mediaPlayer == null) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_pageVoiceBaseNormalPresenter", "clickStart- initMediaPlayer初始化失败！");
                }
                return;
            }

            boolean networkAvailable = NetworkUtils.isNetworkAvailable(getContext());
            if (!networkAvailable) {
                view.showToast(JarUtils.getResources().getString(R.string.nsdk_voice_not_network));
                return;
            }

            String voiceUrl = item.getPreview().getUrl();
            // Example: A is playing and the user taps B. The player is stopped here, the resume
            // branch is skipped, and B is downloaded with currentPlayUrl set to B.
            if (!StringUtils.isEmpty(currentPlayUrl) && !voiceUrl.equals(currentPlayUrl)) { // 点击变换播放源
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_pageVoiceBaseNormalPresenter", "clickStart- 停止正在播放的试听文件！");
                }
                mediaPlayer.stop();
            }
            // Example: A is paused through clickStop, which keeps currentPlayUrl at A. Tapping A
            // again resumes it without downloading. An empty preview URL with no current URL does
            // nothing.
            if (!StringUtils.isEmpty(currentPlayUrl) && voiceUrl.equals(currentPlayUrl)) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_pageVoiceBaseNormalPresenter", "clickStart- 恢复试听！mCurrentPlayVoiceUrl= " + currentPlayUrl);
                }
                currentVoice = item;
                view.updatePlayState(2, voiceUrl);
                mediaPlayer.resume();
            } else if (!StringUtils.isEmpty(voiceUrl)) { // 下载播放
                currentPlayUrl = voiceUrl;
                currentVoice = item;
                // A new downloader replaces the old one without removing its listener. A late
                // success from the old download is ignored by the URL check in onSucceed.
                voiceDownloader = new VideoDownloader();
                voiceDownloader.download(voiceUrl, downloadStateListener);
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_pageVoiceBaseNormalPresenter", "clickStart- 开始下载试听文件！mCurrentPlayVoiceUrl= " + currentPlayUrl);
                }
            }
        }

        @Override
        public void clickStop(VoiceRecord item) {// 停止播放语音
            // Pausing keeps currentPlayUrl, which is what lets the next clickStart on the same
            // item resume playback.
            if (mediaPlayer != null) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_pageVoiceBaseNormalPresenter", "clickStop- 暂停试听！mCurrentPlayVoiceUrl= " + currentPlayUrl);
                }
                mediaPlayer.pause();
            }
            view.updatePlayState(3, currentPlayUrl);
        }
    };

    // ==============下载监听=====================
    private VideoDownloader voiceDownloader;
    public VideoDownloader.DownloadListener downloadStateListener = new VideoDownloader.DownloadListener() {
        @Override
        public void onStartDownload(String url) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_pageVoiceBaseNormalPresenter", "MediaDownload.DownloadState- onStartDownload， url= " + url);
            }
            // Play state 1 marks the item as loading its preview until onSucceed or onFailed
            // arrives.
            view.updatePlayState(1, url);
        }

        @Override
        public void onFailed(String url, String error) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_pageVoiceBaseNormalPresenter", "MediaDownload.DownloadState- onFailed， url= " + url);
            }
            view.showToast(JarUtils.getResources().getString(R.string.nsdk_string_rg_voice_load_url_fail));
            view.updatePlayState(0, url);
            // Clearing the URL makes a retry on the same item download again instead of resuming a
            // clip that never loaded.
            currentPlayUrl = null;
        }

        @Override
        public void onSucceed(String url, String filePath) {
            // Plays only when the finished URL is still the one last clicked and release has not
            // nulled the player; any other success is logged and dropped.
            if (mediaPlayer != null && url.equals(currentPlayUrl)) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_pageVoiceBaseNormalPresenter", "MediaDownload.DownloadState- onSucceed！开始播放");
                }
                view.updatePlayState(2, url);
                mediaPlayer.play(filePath);

            } else {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_pageVoiceBaseNormalPresenter", "MediaDownload.DownloadState- onSucceed！不是当前点击试听，抛弃播放");
                }
            }
        }
    };


    private void initMediaPlayer() {
        if (getContext() != null) {
            // The player exists only when a context is available, and the completion listener is
            // attached once, at creation.
            mediaPlayer = new MediaPlayerController(getContext(), false, true);
            mediaPlayer.setCompletionListener(new MediaPlayerController.MediaCompletionListener() {
                @Override
                public void onCompletion(String filePath) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("voice_pageVoiceBaseNormalPresenter", "onCompletion, filePath= " + filePath + ", mCurrentPlayVoiceUrl= "
                                + currentPlayUrl);
                    }

                    // The URL is cleared only if the finished file belongs to it, so the end of an
                    // older clip cannot clear a newer pending URL. The play state is reset to 0 in
                    // either case.
                    if (currentPlayUrl != null && VoiceFileUtils.isFileOfUrl(currentPlayUrl, filePath)) {
                        currentPlayUrl = null;
                    }
                    view.updatePlayState(0, null);
                }
            });
        }
    }


    //*******************************下载语音相关*******************************

    private void showConfigError() {
        // Dismisses any loading state first, so a failed config fetch does not leave the spinner
        // up behind the toast.
        view.dismissLoading();
        TipTool.onCreateToastDialog(getContext(), "获取配置信息失败");
    }

    /**
     * 下载状态Event通知
     */
    private MessageCenter.MessageListener voiceChangeListener = new MessageCenter.MessageListener() {

        @Override
        public void onMessage(Object message) {
            // The event detail is passed on as the third argument, and its meaning depends on the
            // state.
            if (message != null) {
                if (message instanceof VoiceChangeEvent) {
                    VoiceChangeEvent event = (VoiceChangeEvent) message;
                    handleDownloadEvent(event.taskId, event.downloadState, event.detail);
                }
            }
        }
    };

    /**
     * Going by the logs, the third argument is progress for state 1, the pause cause for 2, the
     * start type for 5 and the error type for 3. States 6 and 7 end a switch, 9 shows a load
     * failure, and unknown states are ignored.
     */
    public void handleDownloadEvent(String taskId, int voiceDownloadState, int pauseCause) {
        switch (voiceDownloadState) {
            case 16:
                this.view.showLoading("切换中...");
                break;
            case 0:
                LogUtil.e("voice_pageVoiceBaseNormalPresenter", "handleVoiceDownIdel taskId :" + taskId);
                if (this.view != null) {
                    this.view.dismissLoading();
                }
                break;
            case 1:
                LogUtil.e("voice_pageVoiceBaseNormalPresenter", "handleVoiceDownUpdate taskId :" + taskId + " progress :" + pauseCause);
                if (this.view != null) {
                    this.view.updateDownloadState(taskId, voiceDownloadState, pauseCause);
                }
                break;
            case 2:
                LogUtil.e("voice_pageVoiceBaseNormalPresenter", "handleVoiceDownPause taskId :" + taskId + " pauseCause :" + pauseCause);
                if (this.view != null) {
                    // Pause causes 261 and 262 show the non-Wi-Fi download toast, and 263 shows
                    // the failure toast. Any other cause only updates the item.
                    if (pauseCause == 262 || pauseCause == 261) {
                        this.view.showToast(JarUtils.getResources().getString(R.string.nsdk_string_voice_downloading_not_wifi));
                    }

                    if (pauseCause == 263) {
                        this.view.showToast(JarUtils.getResources().getString(R.string.nsdk_string_voice_downloading_failed));
                    }

                    VoiceDownloadState state = getVoiceManager().getDownloadState(taskId);
                    // The stored progress is shown instead of the event detail. Example: paused at
                    // 40 gives updateDownloadState(taskId, 2, 40), and paused at 0 gives (taskId,
                    // 0, 0), which shows the item as idle rather than paused.
                    if (state.getProgress() != 0) {
                        this.view.updateDownloadState(taskId, voiceDownloadState, state.getProgress());
                    } else {
                        this.view.updateDownloadState(taskId, 0, state.getProgress());
                    }
                }
                break;
            case 8:
                LogUtil.e("voice_pageVoiceBaseNormalPresenter", "handleVoiceDownWaiting taskId : " + taskId);
                if (this.view != null) {
                    // A waiting item keeps showing the progress it already has, read from the
                    // voice manager.
                    VoiceDownloadState state = getVoiceManager().getDownloadState(taskId);
                    this.view.updateDownloadState(taskId, voiceDownloadState, state.getProgress());
                }
                break;
            case 4:
                LogUtil.e("voice_pageVoiceBaseNormalPresenter", "handleVoiceDownFinish taskId : " + taskId + " progress :" + pauseCause);
                if (this.view != null) {
                    this.view.dismissLoading();
                }
                // This flag lets a later switch event also refresh the top button.
                isDownloadFinished = true;
                break;
            case 5:
                LogUtil.e("voice_pageVoiceBaseNormalPresenter", "handleVoiceDownStart taskId :" + taskId + " startType :" + pauseCause);
                if (this.view != null) {
                    this.view.updateDownloadState(taskId, voiceDownloadState, pauseCause);
                }
                break;
            case 3:
                LogUtil.e("voice_pageVoiceBaseNormalPresenter", "handleVoiceDownError taskId :" + taskId + " errorType :" + pauseCause);
                if (this.view != null) {
                    this.view.showToast("下载错误");
                    this.view.updateDownloadState(taskId, voiceDownloadState, pauseCause);
                }
                break;
            case 6:
                // 切换完成
                handleSwitchEvent(taskId, true);
                break;
            case 7:
                // 切换失败
                handleSwitchEvent(taskId, false);
                break;
            case 9:
                if (this.view != null) {
                    this.view.showToast(JarUtils.getResources().getString(R.string.nsdk_voice_listener_load_fail));
                    this.view.dismissLoading();
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param taskId  切换包的id
     * @param succeed 是否成功
     */
    public void handleSwitchEvent(String taskId, boolean succeed) {
        // The switch outcome is applied to the UI either way: loading is dismissed and the list is
        // refreshed on both success and failure.
        LogUtil.e("voice_pageVoiceBaseNormalPresenter", "handleSwitchEvent taskId= " + taskId + ", succeed= " + succeed);
        // 切换语音成功后，重置播放的语音包
        if (succeed) {
            // Only a successful switch stops the preview and clears currentPlayUrl.
            stopPlayback();
        }

        if (this.view != null) {
            this.view.dismissLoading();
            this.view.refreshList(); // 刷新列表
            // The top button is refreshed only after some download has reached state 4 during this
            // presenter's life.
            if (isDownloadFinished) {
                this.view.refreshTopButton();
            }
        }
    }

    public void onStart() {
    }

    private void downloadVoice(String taskId) {
        // Button taps always use the download type "navi".
        downloadVoice(taskId, "navi");
    }

    public void removeVoiceEventListener(VoiceEventListener listener) {
        getVoiceManager().removeVoiceEventListener(listener);
    }

    /**
     * 根据下载状态和当前使用的语音包更新item状态
     */
    public void updateVoiceState(VoiceRecord voice) {
        // The record is changed in place and nothing is returned. A null record or an empty id
        // leaves it untouched.
        if (voice == null || TextUtils.isEmpty(voice.getId())) {
            return;
        }

        voice.setDownloadState(getVoiceManager().getDownloadState(voice.getId()));

        for (String id : getVoiceManager().getDownloadedVoiceIds()) {
            if (TextUtils.equals(id, voice.getId())) {
                VoiceDownloadState downloadState = getVoiceManager().getDownloadState(id);
                // For a downloaded id with stored progress 0, the status is forced to 8; otherwise
                // the existing status is kept. The setProgress call writes back the value it
                // reads.
                int state =  downloadState.getProgress() == 0 ? 8 : voice.getDownloadInfo().getStatus();
                voice.getDownloadInfo().setStatus(state);
                voice.getDownloadInfo().setProgress(voice.getDownloadInfo().getProgress());
            }
        }

        // When no current voice id is set, "putonghua99" is treated as current. The matching
        // record is always shown with status 6 and progress 100, overriding the download status
        // set above.
        String id = VoicePathProvider.getInstance().getCurrentVoiceId();
        if (id == null) {
            id = "putonghua99";
        }

        if (TextUtils.equals(id, voice.getId())) {
            voice.getDownloadInfo().setStatus(6);
            voice.getDownloadInfo().setProgress(100);
        }
    }

    /**
     * The download starts without prompting unless voiceId is "9999" or starts with "2-". Those
     * ids download directly only when NetworkUtils.checkNetworkType(context, 1) is true, and
     * otherwise the view asks for confirmation. voiceId must be non-null, and any id other than
     * "9999" must be at least two characters long, because substring(0, 2) is evaluated on it.
     */
    public void downloadVoice(String voiceId, String voiceType) {

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            view.showToast(JarUtils.getResources().getString(R.string.nsdk_voice_not_network));
            return;
        }

        // 特定语音包在不符合的网络类型下需先弹窗确认
        if (!"9999".equals(voiceId) && !"2-".equals(voiceId.substring(0, 2)) || NetworkUtils.checkNetworkType(getContext(), 1)) {
            getVoiceManager().download(voiceId, voiceType);
        } else {
            view.showDownloadConfirm(voiceId);
        }
    }


    public void showSharePending(String voiceId) {
        // Only a missing share entry triggers the loading state; this method does nothing else.
        if (getVoiceManager().getShareInfo(voiceId) == null) {
            view.showLoading("正在获取分享信息...");
        }
    }

    /**
     * Goes straight to the voice manager; removeVoiceEventListener undoes it.
     */
    public void addVoiceEventListener(VoiceEventListener listener) {
        getVoiceManager().addVoiceEventListener(listener);
    }
}
