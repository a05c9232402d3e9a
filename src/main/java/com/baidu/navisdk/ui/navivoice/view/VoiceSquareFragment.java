/*
 * Shows this page's list of voice packs and keeps it in step with a VoiceSquarePresenter. initView
 * builds the presenter, reads the PAGE_TYPE and VOICE_ENTER arguments, then asks for data. The
 * presenter answers through showVoiceDetail, which merges server and user voices when the page is
 * active, rebuilds the adapter and prunes it in hideLoading. The loading callbacks switch between
 * the loader and the list, progress and audition callbacks patch single rows, and a
 * VoiceUpdateEvent triggers a fresh request.
 */
package com.baidu.navisdk.ui.navivoice.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.MessageCenterImpl;
import com.baidu.navisdk.module.cloudconfig.CloudConfigManager;
import com.baidu.navisdk.ui.navivoice.VoiceConstants;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceBaseFragment;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceSquareView;
import com.baidu.navisdk.ui.navivoice.adapter.VoiceListAdapter;
import com.baidu.navisdk.ui.navivoice.control.VoiceSquarePresenter;
import com.baidu.navisdk.ui.navivoice.model.VoiceItemWrapper;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.navivoice.model.VoiceSquareData;
import com.baidu.navisdk.ui.navivoice.model.VoiceUpdateEvent;
import com.baidu.navisdk.ui.widget.BNLoadingView;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.ObjectWatcher;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.statistic.userop.UserOpStatistics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 精品专区
 */
public class VoiceSquareFragment extends VoiceBaseFragment implements VoiceSquareView {

    private static final String TAG_PAGE = "voice_page-VoiceSquareFragment";
    private RecyclerView recyclerView;
    private BNLoadingView loadingView;
    private VoiceSquarePresenter controller;
    private VoiceListAdapter adapter;
    /**
     * Read from the PAGE_TYPE argument; only the value 1 makes isActive true, which turns on the
     * merge step and changes the statistics codes.
     */
    private int pageType = 2;
    /**
     * Read from the VOICE_ENTER argument; "navi" gives enter-from code "1" in the statistics and
     * anything else gives "2", and the raw value is stored under voice_access in the voice
     * manager.
     */
    private String voiceEnter = "navi";
    /**
     * Re-requests square data on each VoiceUpdateEvent; the null check matters because onDestroy
     * sets controller to null, so an event arriving after that is ignored.
     */
    private MessageCenter.MessageListener messageListener = new MessageCenter.MessageListener() {
        @Override
        public void onMessage(Object o) {
            if (o instanceof VoiceUpdateEvent) {
                if (controller != null) {
                    controller.requestSquareData();
                }
            }
        }
    };

    @Override
    public void showVoiceDetail(VoiceSquareData squareData, List<VoiceRecord> userVoices) {
        // The merge runs only for an active page, but the adapter below is rebuilt either way, so
        // an inactive page shows the square data as received.
        if (isActive()){
            mergeVoiceData(squareData, userVoices);
        }
        if (recyclerView != null && adapter != null) {
            adapter.buildItems(squareData);
            hideLoading();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reorders and enriches squareData in place. Featured voices are deselected and appended to
     * voices, then voices named in orderIds move to the front in that order and the rest follow:
     * voices [A,B], featured [F], orderIds [B,F] gives [B,F,A]. User voices not yet present are
     * appended and the me record goes to index 0, giving [me,B,F,A,...].
     */
    private void mergeVoiceData(VoiceSquareData squareData, List<VoiceRecord> userVoices) {
        if (squareData == null) {
            return;
        }
        List<VoiceRecord> featured = squareData.getFeatured();
        List<VoiceRecord> voices = squareData.getVoices();
        List<String> orderIds = squareData.getOrderIds();
        List<VoiceRecord> orderVoices = new ArrayList<>();
        // If any of the three lists is null, orderVoices stays empty, so the square data keeps no
        // server voices, only the user voices and me record added below.
        if (voices != null && featured != null && orderIds != null) {
            for (int i = 0; i < featured.size(); i++) {
                VoiceRecord voice = featured.get(i);
                voice.setSelected(false);
            }
            voices.addAll(featured);
            for (int i = 0; i < orderIds.size(); i++) {
                VoiceRecord item = VoiceRecord.findById(voices, orderIds.get(i));
                if (item != null) {
                    orderVoices.add(item);
                    // Removing the match keeps the addAll below from appending it twice, and an id
                    // repeated in orderIds finds nothing the second time.
                    voices.remove(item);
                }
            }
            orderVoices.addAll(voices);
        }
        // Order ids and featured are cleared once folded into the voices list, so the square data
        // carries only the merged list from here on.
        squareData.setOrderIds(null);
        squareData.setFeatured(null);
        //刷新voice
        squareData.setVoices(orderVoices);

        if (userVoices != null) {
            for (Iterator<VoiceRecord> it = userVoices.iterator(); it.hasNext(); ) {
                VoiceRecord record = it.next();
                // Drops a user voice whose id matches the global voice task id from settings or
                // either of two fixed ids, or whose name is the hidden voice name; when the cloud
                // config is not enabled, ids starting "4-" are dropped too.
                if (record != null
                        && (TextUtils.equals(record.getId(), BNSettingManager.getNewGlobalVoiceTaskId())
                        || TextUtils.equals(record.getName(), VoiceConstants.HIDDEN_VOICE_NAME)
                        || TextUtils.equals(record.getId(), "2-207545")
                        || TextUtils.equals(record.getId(), "2-207499"))) {
                    it.remove();
                } else if (!CloudConfigManager.getInstance().getConfig().isEnabled() && record != null && record.getId() != null
                        && record.getId().startsWith("4-")) {
                    it.remove();
                }
            }
            for (VoiceRecord voiceRecord : userVoices) {
                // containsVoice checks the list that already holds the merged server voices, so a
                // user voice shown there is not added twice.
                boolean containVoice = squareData.containsVoice(voiceRecord.getId());
                if (!containVoice) {
                    squareData.getVoices().add(voiceRecord);
                }
            }
        }
        VoiceRecord meRecord = getVoiceManager().getMeRecord();
        squareData.getVoices().add(0, meRecord);
    }

    /**
     * Keeps only rows whose voice id the presenter knows through containsInClone or isContained,
     * plus the id "putonghua99", and fills each kept voice's state; rows without a voice stay
     * untouched. Removal goes through the iterator of the list the adapter returns. Does nothing
     * until both controller and adapter exist.
     */
    @Override
    public void hideLoading() {
        if (controller == null || adapter == null) {
            return;
        }

        List<VoiceItemWrapper> voiceItems = adapter.getVoiceItems();
        if (voiceItems == null) {
            return;
        }
        for (Iterator<VoiceItemWrapper> it = voiceItems.iterator(); it.hasNext(); ) {
            VoiceItemWrapper item = it.next();
            if (item == null || item.getVoice() == null) {
                continue;
            }
            if (!controller.containsInClone(item.getVoice().getId()) && !controller.isContained(item.getVoice().getId()) && !TextUtils.equals(item.getVoice().getId(), "putonghua99")) {
                it.remove();
            } else {
                controller.fillVoiceState(item.getVoice());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isActive() {
        return pageType == 1;
    }

    @Override
    public Activity getActivity2() {
        return super.getActivity();
    }

    @Override
    protected View createView() {
        return JarUtils.inflate(getContext(), R.layout.nsdk_layout_voice_square_fragment, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG_PAGE, "onDestroy");
        }
        dismissDialog();
        dismissWaitingLoading();
        Dialog dialog = currentDialog;
        if (dialog != null && dialog.isShowing()) {
            currentDialog.dismiss();
        }
        ((MessageCenterImpl) MessageCenter.getInstance()).unregister(messageListener);
        controller.onDestroy();
        controller.release();
        controller = null;

        ObjectWatcher.watch(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG_PAGE, "onPause");
        }
        controller.stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG_PAGE, "onResume");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG_PAGE, "onStart");
        }
    }

    @Override
    protected void initView(View view) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG_PAGE, "init->");
        }
        // The presenter is created before the adapter because the adapter is handed the
        // presenter's download, play and item click listeners.
        controller = new VoiceSquarePresenter(getContext(), this, getVoiceManager());
        controller.registerMessages();
        recyclerView = rootView.findViewById(R.id.voice_square_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VoiceListAdapter(getContext(), controller.downloadListener,
                controller.playListener, controller.itemClickListener, this);
        // Stable ids let the RecyclerView match rows across notifyDataSetChanged, and
        // setItemAnimator(null) below makes notifyItemChanged from progress updates redraw rows
        // without an animation.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        loadingView = rootView.findViewById(R.id.voice_square_loadingview);
        loadingView.setErrorViewText("加载失败,", true);
        loadingView.setErrorRepeatBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.requestSquareData();
            }
        });
        // Arguments are read before the request and the statistics so pageType and voiceEnter
        // reflect them; without arguments the defaults 2 and "navi" apply.
        Bundle bundle = getArguments();
        if (bundle != null) {
            readArguments(bundle);
        }
        controller.requestSquareData();

        // Enter-from code is "1" for "navi", otherwise "2"; enter type is "3" when active,
        // otherwise "1". With default arguments both values are "1".
        String voiceChangeEnterFrom = "1";
        if (TextUtils.equals(voiceEnter, "navi")) {
            voiceChangeEnterFrom = "1";
        } else {
            voiceChangeEnterFrom = "2";
        }
        String voiceEnterType = "1";
        if (isActive()) {
            voiceEnterType = "3";
        } else {
            voiceEnterType = "1";
        }
        UserOpStatistics.getInstance().record("3.12.1.1", voiceEnterType, voiceChangeEnterFrom, null);
        getVoiceManager().put("voice_access", voiceEnter);

        MessageCenter.getInstance().register(messageListener, VoiceUpdateEvent.class);
    }

    private void readArguments(Bundle bundle) {
        voiceEnter = bundle.getString("VOICE_ENTER", "navi");
        pageType = bundle.getInt("PAGE_TYPE", 2);
    }

    @Override
    public void onStart2() {
        loadingView.resetBottomLoadtab(3);
        recyclerView.setVisibility(View.GONE);
        String voiceEnterType = "1";
        if (isActive()) {
            voiceEnterType = "2";
        } else {
            voiceEnterType = "1";
        }
        UserOpStatistics.getInstance().record("3.12.1.2", voiceEnterType, "2", null);

    }

    @Override
    public void onLoading() {
        loadingView.resetBottomLoadtab(1);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Counterpart of onStart2: shows the list, sets tab state 2 and records the same event with
     * "1" as its third value.
     */
    @Override
    public void onRelease() {
        loadingView.resetBottomLoadtab(2);
        recyclerView.setVisibility(View.VISIBLE);
        String voiceEnterType = "1";
        if (isActive()) {
            voiceEnterType = "2";
        } else {
            voiceEnterType = "1";
        }
        UserOpStatistics.getInstance().record("3.12.1.2", voiceEnterType, "1", null);

    }

    /**
     * One voice can sit in several rows, so every position returned for vid gets the new progress
     * and total and is redrawn on its own.
     */
    @Override
    public void onProgressUpdate(String vid, int progress, int total) {
        List<Integer> itemPositions = adapter.findPositionsById(vid);
        if (itemPositions == null || itemPositions.size() == 0) {
            return;
        }
        for (Integer index : itemPositions) {
            VoiceRecord item = adapter.getVoiceAt(index);
            if (item == null) {
                return;
            }
            item.getDownloadProgress().setProgress(progress);
            item.getDownloadProgress().setTotal(total);
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * Every row with a non-zero audition status is reset to 0, then the row whose audition URL
     * equals the given value gets errorCode; a row is redrawn each time its status is written.
     * Error 5 for URL U leaves only the row with URL U at 5.
     */
    @Override
    public void notifyError(int errorCode, String audition) {
        LogUtil.e(TAG_PAGE, "updateItemAuditionStatus : status = " + errorCode + " url = " + audition);
        List<VoiceItemWrapper> voiceItems = adapter.getVoiceItems();
        if (voiceItems != null) {
            for (int i = 0; i < voiceItems.size(); i++) {
                VoiceItemWrapper itemWrapper = voiceItems.get(i);
                VoiceRecord voice = itemWrapper.getVoice();
                if (voice != null) {
                    if (voice.getAuditionStatus() != 0) {
                        voice.setAuditionStatus(0);
                        adapter.notifyItemChanged(i);
                    }
                    if (voice.getAudition() != null
                            && TextUtils.equals(voice.getAudition().getUrl(), audition)) {
                        voice.setAuditionStatus(errorCode);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public String getPageTag() {
        return "官方出品";
    }
}
