/*
 * Shows the user's custom voices: a card for the selected voice above a ViewPager of grid tabs, a
 * fixed hot tab first and one tab per category. A UserRecordPresenter drives it: records are
 * reloaded on resume, onAuditionVoice sets the selected voice, and hideLoading hands that choice
 * back to the presenter and redraws the card. Progress, download and error callbacks touch only
 * the card and only when their id matches the selection. Categories that arrive before the view
 * exists wait in pendingVoiceList until initView adds them.
 */
package com.baidu.navisdk.ui.navivoice.view;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m;
import androidx.viewpager.widget.ViewPager;

import com.baidu.navisdk.R;
import com.baidu.navisdk.framework.AppRuntime;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.MessageCenterImpl;
import com.baidu.navisdk.module.routeresultbase.logic.support.utils.TimeFormatUtils;
import com.baidu.navisdk.ui.navivoice.abstraction.RecordView;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceBaseFragment;
import com.baidu.navisdk.ui.navivoice.control.UserRecordPresenter;
import com.baidu.navisdk.ui.navivoice.control.VoicePathProvider;
import com.baidu.navisdk.ui.navivoice.model.VoiceCategory;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.navivoice.model.VoiceUpdateEvent;
import com.baidu.navisdk.ui.navivoice.utils.VoiceButtonUtils;
import com.baidu.navisdk.ui.navivoice.utils.VoiceDialogs;
import com.baidu.navisdk.ui.navivoice.widget.BNDownloadProgressButton;
import com.baidu.navisdk.ui.navivoice.widget.BNSlidingTabLayout;
import com.baidu.navisdk.ui.navivoice.widget.BNVoiceCustomScrollView2;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.ui.widget.BNBaseDialog;
import com.baidu.navisdk.util.http.UrlConfig;
import com.baidu.navisdk.util.jar.JarUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人定制
 */
public class VoiceUserFragment extends VoiceBaseFragment implements RecordView {

    /**
     * Computed once when the class loads, from VoiceMainView.screenHeight at that moment; initView
     * applies it as the ViewPager height.
     */
    public static int viewPagerHeight = (int) VoiceMainView.screenHeight;
    /**
     * Sum of the me-record height and the sliding tab height, passed to the scroll view as its top
     * height.
     */
    public static int topHeight = (int) (JarUtils.getResources().getDimension(R.dimen.nsdk_voice_user_me_record_height)
            + JarUtils.getResources().getDimension(R.dimen.nsdk_voice_user_sliding_layout));
    public static final float bottomPadding = VoiceMainView.headerHeight;
    private BNSlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private BNVoiceCustomScrollView2 scrollView;
    //grid fragments
    private List<VoiceUserGridFragment> gridFragments = new ArrayList<>();
    private m pagerAdapter;
    private UserRecordPresenter controller;
    //我的定制
    private RelativeLayout meRecordLayout;
    private ImageView meRecordIcon;
    private ImageView meRecordIconShader;
    private ImageView meRecordAudition;
    private TextView meRecordTitle;
    private TextView meRecordSubtitle;
    private BNDownloadProgressButton meRecordDownloadButton;
    private ImageView meRecordMore;
    private VoiceButtonUtils displayHelper = new VoiceButtonUtils();
    /**
     * The voice shown in the card; null means the card is hidden and the tip layout shown, and
     * progress, error and removal callbacks compare their id against it.
     */
    private VoiceRecord selectedVoice;

    private View tipLayout;
    /**
     * Categories set before the view existed; initView adds them after the hot tab, and a later
     * early call replaces them.
     */
    private List<VoiceCategory> pendingVoiceList = null;

    /**
     * Shared by every grid tab, so load-more requests from any tab go to the one presenter.
     */
    private GridCallback gridCallback = new GridCallback() {
        @Override
        public void onLoadMore() {
            if (controller != null) {
                controller.loadMore();
            }
        }
    };
    private MessageCenter.MessageListener messageListener = new MessageCenter.MessageListener() {
        @Override
        public void onMessage(Object o) {
            if (o instanceof VoiceUpdateEvent) {
                if (controller != null) {
                    controller.loadUserRecords();
                }
            }
        }
    };

    /**
     * Redraws the card from selectedVoice and rebinds the download, audition and item click
     * listeners to it each time. The subtitle falls back to a resource string when empty and is
     * then overridden for status 3 and 2. Status 3 with 45 making seconds shows the will-finish
     * text and with 150 the formatted duration; status 2 with queue count 0 shows the will-finish
     * text and with 5 the count "5".
     */
    private void refreshMeRecord() {
        if (selectedVoice == null) {
            return;
        }
        Glide.with(AppRuntime.getInstance().getContext()).load(selectedVoice.getImageUrl()).into(meRecordIcon);
        meRecordTitle.setText(selectedVoice.getName());
        String subtitle = selectedVoice.getSubtitle();
        if (TextUtils.isEmpty(subtitle)) {
            subtitle = JarUtils.getResources().getString(R.string.nsdk_voice_item_new_subtitle);
        }
        meRecordSubtitle.setText(subtitle);
        displayHelper.updateVoiceStatusView(selectedVoice, meRecordDownloadButton);
        displayHelper.updateAuditionButton(selectedVoice, meRecordAudition, meRecordTitle, meRecordSubtitle,
                JarUtils.getResources().getColor(R.color.nsdk_voice_audition_title_recommend_title_text_color),
                JarUtils.getResources().getColor(R.color.nsdk_voice_audition_title_recommend_subtitle_text_color), false);
        displayHelper.bindDownloadButton(meRecordDownloadButton, selectedVoice, controller.downloadListener);
        displayHelper.setAuditionClickListener(meRecordAudition, selectedVoice, controller.auditionListener);
        displayHelper.setItemClickListener(meRecordLayout, selectedVoice, controller.itemClickListener, 0);
        // More and download buttons appear only at status 4; the audition button and its shader
        // also need a non-empty audition URL.
        setMeRecordVisibility(selectedVoice.getStatus() == 4,
                !TextUtils.isEmpty(selectedVoice.getAudition().getUrl()));
        //当前语音包如果为制作中，显示大概时间
        if (selectedVoice.getStatus() == 3) {
            if (selectedVoice.getMakingSeconds() <= 60) {
                meRecordSubtitle.setText(JarUtils.getResources().getString(R.string.nsdk_voice_item_making_will_finish));
            } else {
                meRecordSubtitle.setText(Html.fromHtml(JarUtils.getResources().getString(R.string.ndsk_voice_item_making, TimeFormatUtils.formatDuration(selectedVoice.getMakingSeconds()))));
            }
        }
        //当前语音包如果为排队中，显示队前人数
        if (selectedVoice.getStatus() == 2) {
            if (selectedVoice.getQueueCount() < 1) {
                meRecordSubtitle.setText(JarUtils.getResources().getString(R.string.ndsk_voice_item_queuing_will_finish));
            } else {
                meRecordSubtitle.setText(Html.fromHtml(JarUtils.getResources().getString(R.string.ndsk_voice_item_queuing, String.valueOf(selectedVoice.getQueueCount()))));
            }
        }
    }

    @Override
    public void onVoiceRemoved(String vid) {
        if (selectedVoice == null) {
            return;
        }
        // Removing the selected voice clears the card through onAuditionVoice(null), which also
        // shows the tip layout.
        if (TextUtils.equals(vid, selectedVoice.getId())) {
            onAuditionVoice(null);
        }
    }

    @Override
    public Activity getActivity2() {
        return super.getActivity();
    }

    @Override
    protected View createView() {
        return JarUtils.inflate(getContext(), R.layout.nsdk_layout_voice_user_fragment, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MessageCenterImpl) MessageCenter.getInstance()).unregister(messageListener);
        // Undoes controller.register from initView.
        controller.unregister();
    }

    @Override
    public void onPause() {
        super.onPause();
        controller.pause();
        // Only the grid fragment on the visible page is paused or resumed along with this
        // fragment.
        int currentItem = viewPager.getCurrentItem();
        if (gridFragments.get(currentItem) != null) {
            gridFragments.get(currentItem).onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // User records are reloaded on every resume, before the presenter resumes.
        controller.loadUserRecords();
        controller.resume();
        int currentItem = viewPager.getCurrentItem();
        if (gridFragments.get(currentItem) != null) {
            gridFragments.get(currentItem).onResume();
        }
    }

    private void bindMeRecordViews(View view) {
        meRecordLayout = rootView.findViewById(R.id.voice_user_me_record_layout);
        meRecordIcon = rootView.findViewById(R.id.voice_user_me_record_icon);
        meRecordIconShader = rootView.findViewById(R.id.voice_user_me_record_icon_shader);
        meRecordAudition = rootView.findViewById(R.id.voice_user_me_record_audition);
        meRecordTitle = rootView.findViewById(R.id.voice_user_me_record_title);
        meRecordSubtitle = rootView.findViewById(R.id.voice_user_me_record_subtitle);
        meRecordDownloadButton = rootView.findViewById(R.id.voice_user_me_record_download_button);
        meRecordMore = rootView.findViewById(R.id.voice_user_me_record_more);
        // Card controls start hidden until a voice is selected and refreshMeRecord sets them.
        setMeRecordVisibility(false, false);
    }

    @Override
    protected void initView(View view) {
        controller = new UserRecordPresenter(getContext(), getVoiceManager(), this);
        viewPager = rootView.findViewById(R.id.voice_user_viewpager);
        tabLayout = rootView.findViewById(R.id.slidingTabLayout);
        tipLayout = rootView.findViewById(R.id.voice_user_tip_layout);
        // The overrides read gridFragments directly, so list order is tab order and any change to
        // the list must be followed by notifyDataSetChanged and tabLayout.notifyDataChanged.
        pagerAdapter = new m(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return gridFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return gridFragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return gridFragments.get(position).getModelName();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        scrollView = view.findViewById(R.id.voice_user_fragment_scrollview);
        scrollView.setTopHeight(topHeight);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.height = viewPagerHeight;
        viewPager.setLayoutParams(layoutParams);
        viewPager.setPadding(0, 0, 0, (int) bottomPadding);
        bindMeRecordViews(view);
        // The hot tab is added first, so it is always position 0 and pending categories follow it.
        addHotTab();
        setVoiceList(pendingVoiceList);
        controller.register();
        MessageCenter.getInstance().register(messageListener, VoiceUpdateEvent.class);
    }

    /**
     * Passes the selection, possibly null, to the presenter and then redraws the card.
     */
    @Override
    public void hideLoading() {
        controller.selectVoice(selectedVoice);
        refreshMeRecord();
    }

    /**
     * Builds the hot tab from the voiceUserHot URL; the category has ranking disabled but the
     * fragment enables it, and the tab gets this fragment's arguments.
     */
    private void addHotTab() {
        VoiceCategory category = new VoiceCategory();
        category.setName("人气");
        category.setUrl(UrlConfig.getInstance().getUrl("voiceUserHot"));
        category.setRankingEnabled(false);
        VoiceUserGridFragment fragment = addGridTab(category);
        fragment.setRankingEnabled(true);
        fragment.setArguments(getArguments());
        pagerAdapter.notifyDataSetChanged();
        tabLayout.notifyDataChanged();
    }

    /**
     * Appends a grid fragment wired to the shared callback; callers refresh the pager and tab
     * strip themselves.
     */
    private VoiceUserGridFragment addGridTab(VoiceCategory model) {
        VoiceUserGridFragment userGridFragment = (VoiceUserGridFragment) createFragment(VoiceUserGridFragment.class);
        userGridFragment.setModel(model);
        userGridFragment.setCallback(gridCallback);
        gridFragments.add(userGridFragment);
        return userGridFragment;
    }

    /**
     * Each category's URL is replaced by the voiceUserList URL before its tab is added. Before the
     * view is created the list is only stored for initView to replay; null is ignored.
     */
    public void setVoiceList(List<VoiceCategory> categories) {
        if (categories == null) {
            return;
        }
        if (isCreated() && pagerAdapter != null) {
            for (VoiceCategory category : categories) {
                category.setUrl(UrlConfig.getInstance().getUrl("voiceUserList"));
                addGridTab(category);
            }
            pagerAdapter.notifyDataSetChanged();
            tabLayout.notifyDataChanged();
            pendingVoiceList = null;
        } else {
            pendingVoiceList = categories;
        }
    }

    @Override
    public void onAuditionVoice(VoiceRecord record) {
        // A null record or one with an empty id clears the selection, hides the card and shows the
        // tip; otherwise the record becomes selected, goes to the presenter and is drawn.
        if (record == null || TextUtils.isEmpty(record.getId())) {
            selectedVoice = null;
            meRecordLayout.setVisibility(View.GONE);
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            selectedVoice = record;
            hideLoading();
            if (selectedVoice != null) {
                meRecordLayout.setVisibility(View.VISIBLE);
                tipLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void stopAudition() {
        // Every grid tab is released, not just the visible one.
        for (VoiceUserGridFragment gridFragment : gridFragments) {
            gridFragment.release();
        }
    }

    @Override
    public void onDownloadProgress(String vid, int auditionStatus, boolean needAuth) {
        if (selectedVoice == null) {
            return;
        }
        // The status is stored as the selected voice's download state and the card redrawn; other
        // ids are ignored.
        if (TextUtils.equals(vid, selectedVoice.getId())) {
            selectedVoice.setDownloadState(auditionStatus);
            refreshMeRecord();
        }
    }

    /**
     * isDownload sets the more and download buttons; the shader and audition button follow it only
     * when isAudition is true: (true,true) shows all, (true,false) only more and download,
     * (false,any) none.
     */
    private void setMeRecordVisibility(boolean isDownload, boolean isAudition) {
        int auditionVisibility = isDownload ? View.VISIBLE : View.GONE;
        meRecordMore.setVisibility(auditionVisibility);
        meRecordDownloadButton.setVisibility(auditionVisibility);
        int downloadVisibility = isAudition ? auditionVisibility : View.GONE;
        meRecordIconShader.setVisibility(downloadVisibility);
        meRecordAudition.setVisibility(downloadVisibility);
    }

    @Override
    public void onProgressUpdate(String vid, int progress, int total) {
        // Progress for any voice other than the selected one is ignored.
        if (selectedVoice != null && TextUtils.equals(vid, selectedVoice.getId())) {
            selectedVoice.getDownloadProgress().setTotal(total);
            selectedVoice.getDownloadProgress().setProgress(progress);
            refreshMeRecord();
        }
    }

    /**
     * The second argument is compared with the selected voice's audition URL: empty resets status
     * to 0, a match sets errorCode, anything else leaves it, and the card is redrawn in every
     * case.
     */
    @Override
    public void notifyError(int errorCode, String vid) {
        if (selectedVoice != null) {
            if (TextUtils.isEmpty(vid)) {
                selectedVoice.setAuditionStatus(0);
            } else if (TextUtils.equals(vid, selectedVoice.getAudition().getUrl())) {
                selectedVoice.setAuditionStatus(errorCode);
            }
            refreshMeRecord();
        }
    }

    @Override
    public void deleteVoicePack(String vid, int switchTo) {
        // The voice in current use cannot be deleted and only a toast is shown; otherwise deletion
        // runs only when the user confirms the dialog.
        if (TextUtils.equals(vid, VoicePathProvider.getInstance().getCurrentVoiceId())) {
            TipTool.onCreateToastDialog(getContext(), "无法删除当前正在使用的语音包");
            return;
        }
        showDialog2(VoiceDialogs.createDeleteDialog(getActivity(), new BNBaseDialog.OnNaviClickListener() {
            @Override
            public void onClick() {
                controller.deleteRecord(vid);
            }
        }, null));
    }

    /**
     * Always false here, unlike the square page where it depends on the page type.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public String getPageTag() {
        return "私人定制";
    }

    /**
     * Implemented by gridCallback, which forwards onLoadMore to the presenter's loadMore.
     */
    public interface GridCallback {
        void onLoadMore();
    }
}
