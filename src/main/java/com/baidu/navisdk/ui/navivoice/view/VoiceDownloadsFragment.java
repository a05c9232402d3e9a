/*
 * Shows the downloaded voice packs in a RecyclerView and acts as the view side of
 * VoiceDownloadController. initView builds the controller and hands its item-click, download and
 * play handlers to the adapter, and the controller calls back into refreshList,
 * updateDownloadProgress and updatePlayStatus. The last play status and its voice id are kept in
 * fields, so every refreshList rebuild reapplies them. Launch arguments are handled only after the
 * list has been filled, and can either locate a voice or start a download. The list size is
 * published in the static downloadCount, which VoiceMeFragment reads for its statistics.
 */
package com.baidu.navisdk.ui.navivoice.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceBaseFragment;
import com.baidu.navisdk.ui.navivoice.control.VoiceDownloadController;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.ReleaseUtils;
import com.baidu.navisdk.util.jar.JarUtils;

import java.util.List;

public class VoiceDownloadsFragment extends VoiceBaseFragment implements com.baidu.navisdk.ui.navivoice.abstraction.VoiceDownloadsView {
    private VoiceDownloadController voiceController;
    /**
     * Shared with VoiceMeFragment, which reports it in tab statistics; it is rewritten on every
     * refreshList that gets past the null checks.
     */
    public static int downloadCount;
    private RecyclerView recyclerView;
    private com.baidu.navisdk.ui.navivoice.adapter.DownloadedVoiceAdapter adapter;
    /**
     * Play status and voice id from the latest updatePlayStatus call, kept so refreshList can
     * reapply them after it resets every record.
     */
    private int status;

    private String taskId;


    @Override
    protected void initView(View view) {
        com.baidu.navisdk.util.statistic.userop.UserOpStatistics.getInstance().add("3.12.1.1", "2", "1", null);
        getPageContext().setFrom("voice_access");
        // The controller must exist and be initialised before the adapter is built, because the
        // adapter takes its three handlers.
        this.voiceController = new VoiceDownloadController(getContext(), this, getPageContext());
        this.voiceController.init();
        recyclerView = view.findViewById(R.id.voice_download_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new com.baidu.navisdk.ui.navivoice.adapter.DownloadedVoiceAdapter(getContext(), this.voiceController.itemClickHandler, this.voiceController.downloadHandler
                , this.voiceController.playHandler);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        // With no item animator, the per-row notifyItemChanged in updateDownloadProgress redraws a
        // row in place without a change animation.
        recyclerView.setItemAnimator(null);

        refreshList();

        // Runs after refreshList so that locating or downloading a voice works against a list that
        // is already filled.
        handleArguments(getArguments());
    }

    @Override
    public void refreshList() {
        if (voiceController != null && adapter !=null) {
            List<VoiceRecord> list = voiceController.getDownloadedVoices();
            if (list != null) {
                // Every record is first reset to 0, and only records whose info id equals taskId
                // get the stored status; e.g. after updatePlayStatus(s, "a") only record "a" shows
                // s and all others show 0.
                for (VoiceRecord voiceRecord : list) {
                    voiceRecord.setPlayStatus(0);
                    if (TextUtils.equals(taskId, voiceRecord.getVoiceInfo().getId())) {
                        voiceRecord.setPlayStatus(status);
                    }
                }
            }
            // A null list counts as no downloads.
            downloadCount = list != null ? list.size() : 0;
            adapter.setVoiceList(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    protected View createContentView() {
        View view = JarUtils.inflate(getContext(), R.layout.nsdk_layout_voice_download_fragment, null);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-VoiceDownloadsFragment", "onDestroy");
        }
        // The field is nulled after destroy, so later callbacks that check voiceController, such
        // as refreshList, onPause and onResume, do nothing.
        cleanUp();
        this.voiceController.destroy();
        this.voiceController = null;
        ReleaseUtils.release(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-VoiceDownloadsFragment", "onPause");
        }
        if (voiceController != null) {
            this.voiceController.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-VoiceDownloadsFragment", "onResume");
        }
        if (voiceController != null) {
            this.voiceController.resume();
        }
    }

    @Override
    public String getVoiceName(String voiceId) {
        return getVoiceInfoProvider().getVoiceName(voiceId);
    }

    @Override
    public void updateDownloadProgress(String voiceId, int progress, int status) {
        // Matches on getVoiceId and redraws only the matching rows by position instead of
        // rebuilding the whole list.
        List<VoiceRecord> list = adapter.getVoiceList();
        if (list == null) {
            return ;
        }
        for (int i = 0 ; i < list.size(); i++) {
            VoiceRecord voiceRecord = list.get(i);
            if (TextUtils.equals(voiceId, voiceRecord.getVoiceId())) {
                voiceRecord.getDownloadInfo().setProgress(progress);
                voiceRecord.getDownloadInfo().setStatus(status);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void updatePlayStatus(int status, String voiceId) {
        // Stored rather than applied directly because refreshList resets all play states; keeping
        // it here lets every later rebuild restore this one.
        this.status = status;
        this.taskId = voiceId;
        refreshList();
    }

    public void handleArguments(Bundle bundle) {
        if (bundle == null) {
            return ;
        }

        String ypId = bundle.getString("ypid");
        if (!TextUtils.isEmpty(ypId)) {
            // ids with the "4-" prefix are ignored while the cloud switch is off
            if (!com.baidu.navisdk.module.cloudconfig.CloudConfigManager.getInstance().getVoiceConfig().isVoiceRecordEnabled()
                    && ypId.startsWith("4-")) {
                // This return also skips the task-id handling below, so neither the download nor
                // the locate step runs.
                return;
            }
            voiceController.locateVoice(ypId, false);
        }

        // This local taskId shadows the field used for play status; it does not change that field.
        String taskId = bundle.getString("VOICE_XD_TASKID");
        String language = bundle.getString("VOICE_XD_TASKNAME");
        boolean needDownLoad = bundle.getBoolean("VOICE_XD_CONFIRM_DOWNLOAD");
        // With the confirm flag set, a bare VoiceRecord carrying only the task id and name is
        // handed to the controller to download; without the flag, the task id is only located in
        // the list.
        if (!TextUtils.isEmpty(taskId) && needDownLoad) {
            VoiceRecord voiceRecord = new VoiceRecord();
            voiceRecord.setTaskId(taskId);
            voiceRecord.setTaskName(language);
            voiceController.downloadVoice(voiceRecord, true);
        } else if (!TextUtils.isEmpty(taskId) && !needDownLoad){

            voiceController.locateVoice(taskId, true);
        }
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public String getTabTitle() {
        return "已下载";
    }
}
