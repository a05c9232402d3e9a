/*
 * Lists the user's recorded voices and acts as the view side of VoiceRecordController, which loads
 * records, reports progress, play and record state, and handles deletion through the
 * VoiceRecordView callbacks implemented here. initView creates the controller and passes its
 * handlers to the adapter. onResume then asks the controller to load records, with the first-load
 * flag set only on the first resume. Results arrive in onRecordListLoaded, which stores the list
 * in the adapter, syncs each record through the controller and switches between the sign-in, empty
 * and list layouts. The list size is published in the static recordCount for VoiceMeFragment's
 * statistics.
 */
package com.baidu.navisdk.ui.navivoice.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceBaseFragment;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceRecordView;
import com.baidu.navisdk.ui.navivoice.adapter.VoiceDownloadAdapter;
import com.baidu.navisdk.ui.navivoice.control.VoiceUseManager;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.navivoice.utils.VoiceDialogUtils;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.ui.widget.BNBaseDialog;
import com.baidu.navisdk.ui.widget.BNLoadingView;
import com.baidu.navisdk.util.jar.JarUtils;

import java.util.Iterator;
import java.util.List;

public class VoiceRecordFragment extends VoiceBaseFragment implements VoiceRecordView {
    private com.baidu.navisdk.ui.navivoice.control.VoiceRecordController recordController;


    private LinearLayout noVoiceLayout;
    private LinearLayout noSignInLayout;
    private Button loginButton;

    private BNLoadingView loadingView;
    private VoiceDownloadAdapter recordAdapter;

    private RecyclerView recordList;
    /**
     * Read by VoiceMeFragment for statistics and set each time a non-null list is loaded.
     */
    public static int recordCount;

    /**
     * Last value passed to showViewState.
     */
    private int viewState = 0;

    /**
     * True until the first onResume has passed it to loadRecords.
     */
    private boolean firstLoad = true;

    @Override
    public void showLoading() {
        loadingView.resetBottomLoadtab(1);
    }

    @Override
    public void hideLoading() {
        loadingView.resetBottomLoadtab(2);
    }

    @Override
    public void refreshList() {
        // Does not reload anything: it lets the controller sync each record the adapter already
        // holds, then redraws every row.
        if (recordController == null || recordAdapter == null) {
            return ;
        }
        List<VoiceRecord> list = recordAdapter.getVoiceList();

        if (list != null) {
            for (VoiceRecord record : list) {
                recordController.syncRecordState(record);
            }
        }
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    protected View createContentView() {
        View view = JarUtils.inflate(getContext(), R.layout.nsdk_layout_voice_me_record_layout, null);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        recordController.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recordController != null) {
            recordController.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recordController != null) {
            // The flag is cleared right after this call, so only the first resume passes true.
            recordController.loadRecords(firstLoad);
            firstLoad = false;
            recordController.resume();
        }
    }

    @Override
    public void showLoadFailed() {
        loadingView.resetBottomLoadtab(3);
        loadingView.setErrorViewText("加载失败", true);
        // The retry button asks the controller to reload the records.
        loadingView.setErrorRepeatBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordController.reload();
            }
        });
    }

    @Override
    protected void initView(View view) {
        // Created before the adapter because the adapter takes the controller's three handlers.
        recordController = new com.baidu.navisdk.ui.navivoice.control.VoiceRecordController(getContext(), this.getPageContext(), this);
        this.recordController.init();

        recordList = view.findViewById(R.id.voice_me_record_recycleView);
        noVoiceLayout = view.findViewById(R.id.nsdk_voice_record_no_voice_layout);
        noSignInLayout = view.findViewById(R.id.nsdk_voice_record_no_sign_in_layout);
        loadingView = view.findViewById(R.id.voice_me_record_loading);
        loginButton = view.findViewById(R.id.nsdk_voice_record_login);
        this.recordAdapter = new VoiceDownloadAdapter(getContext(), this.recordController.itemClickHandler,
                this.recordController.downloadHandler, this.recordController.playHandler);
        recordAdapter.setHasStableIds(true);
        recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        recordList.setAdapter(recordAdapter);
        // Without an item animator, the per-row notifyItemChanged calls below redraw rows in
        // place.
        recordList.setItemAnimator(null);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordController.login();
            }

        });
    }

    @Override
    public void removeVoice(String voiceId) {
        if (recordAdapter == null) {
            return ;
        }
        // Removing through the iterator keeps the loop valid; every record with a matching id is
        // dropped, and then all rows are rebound.
        Iterator<VoiceRecord> iterator = recordAdapter.getVoiceList().iterator();
        while (iterator.hasNext()) {
            VoiceRecord voiceRecord = iterator.next();

            if (TextUtils.equals(voiceRecord.getVoiceId(), voiceId)) {
                iterator.remove();
            }
        }
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateVoiceState(String voiceId, int id, boolean deleteResult) {
        if (recordController == null) {
            return ;
        }
        if (recordAdapter == null) {
            return ;
        }

        List<VoiceRecord> list = recordAdapter.getVoiceList();
        if (list == null) {
            return ;
        }
        // Each record whose voice id matches takes the new record state, and only that row is
        // redrawn.
        for (int i = 0; i < list.size(); i++) {
            VoiceRecord record = list.get(i);
            if (TextUtils.equals(voiceId, record.getVoiceId())) {
                record.setRecordState(id);
                recordAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onRecordListLoaded(List<VoiceRecord> list) {
        // A null list leaves the previous list, count and view state untouched.
        if (list == null) {
            return ;
        }
        // The count is taken before refreshList syncs the records; an empty list shows layout 1
        // and any other list shows layout 2.
        recordCount = list.size();
        recordAdapter.setVoiceList(list);
        refreshList();
        recordAdapter.notifyDataSetChanged();
        if (list == null || list.size() == 0) {
            showViewState(1);
        } else {
            showViewState(2);
        }
    }

    @Override
    public void updateDownloadProgress(String voiceId, int qid, int progress) {
        if (recordController == null || recordAdapter == null){
            return ;
        }
        List<VoiceRecord> list = recordAdapter.getVoiceList();
        if (list== null) {
            return ;
        }
        // For each matching record, qid is stored as the download progress and progress as its
        // status, and then its row is redrawn.
        for (int i = 0 ; i < list.size(); i++) {
            VoiceRecord record = list.get(i);
            if (TextUtils.equals(record.getVoiceId(), voiceId)) {
                record.getDownloadInfo().setProgress(qid);
                record.getDownloadInfo().setStatus(progress);
                recordAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void updatePlayStatus(int status, String voiceId) {
        if (recordController == null || recordAdapter == null ) {
            return ;
        }

        List<VoiceRecord> list = recordAdapter.getVoiceList();
        if (list ==null) {
            return ;
        }
        // Any row with a non-zero play status is cleared and redrawn first, then rows whose info
        // id matches get the new status, so a matching row can be notified twice.
        for (int i = 0 ; i < list.size(); i++) {
            VoiceRecord record = list.get(i);
            if (record.getPlayStatus() != 0) {
                record.setPlayStatus(0);
                recordAdapter.notifyItemChanged(i);
            }
            if (TextUtils.equals(record.getVoiceInfo().getId(), voiceId)) {
                record.setPlayStatus(status);
                recordAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void showViewState(int id) {
        // All three layouts are hidden first so that only the chosen one shows: 0 is the sign-in
        // prompt, 1 the empty message, 2 the record list; any other value leaves all three hidden.
        this.viewState = id;
        recordList.setVisibility(View.GONE);
        noSignInLayout.setVisibility(View.GONE);
        noVoiceLayout.setVisibility(View.GONE);

        switch (id) {
            case 0:
                noSignInLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                noVoiceLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                recordList.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    @Override
    public void onDeleteVoice(String name, int index) {
        // The name argument is compared as a voice id; if it is the voice in use, a toast is shown
        // and no dialog opens.
        String currentUse = VoiceUseManager.getInstance().getCurrentVoiceId();
        if (TextUtils.equals(name, currentUse)) {
            TipTool.onCreateToastDialog(getContext(), "无法删除当前正在使用的语音包");
            return ;
        }
        // Deletion runs only from the dialog's click listener; the second listener is null.
        showDialog(VoiceDialogUtils.createDeleteDialog(getActivity(), new BNBaseDialog.OnNaviClickListener() {
            @Override
            public void onClick() {
                recordController.deleteVoice(name);
            }
        }, null));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public String getTabTitle() {
        return "已录制";
    }
}
