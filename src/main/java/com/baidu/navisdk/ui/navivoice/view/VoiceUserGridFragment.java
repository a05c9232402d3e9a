/*
 * Shows one category's voice records in a two-column grid and keeps them in step with a
 * UserGridPresenter, which loads pages and calls back through the PublishView and GridView
 * methods. initView must run first: it creates and starts the presenter, builds the adapter from
 * the presenter's listeners, triggers the first load and registers for VoiceChangeEvent so any
 * broadcast reloads the list. Further pages come from the loading button or from scrolling to the
 * last item, and appendItems merges each page without duplicates. onDestroy unregisters the
 * listener and nulls the presenter, which the null checks elsewhere rely on.
 */
package com.baidu.navisdk.ui.navivoice.view;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.MessageCenterImpl;
import com.baidu.navisdk.ui.navivoice.abstraction.GridView;
import com.baidu.navisdk.ui.navivoice.abstraction.PublishView;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceBaseFragment;
import com.baidu.navisdk.ui.navivoice.adapter.VoiceLoadingAdapter;
import com.baidu.navisdk.ui.navivoice.control.UserGridPresenter;
import com.baidu.navisdk.ui.navivoice.model.VoiceCategory;
import com.baidu.navisdk.ui.navivoice.model.VoiceChangeEvent;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.navivoice.widget.BNVoiceLoadingButton;
import com.baidu.navisdk.ui.widget.BNLoadingView;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 个人语音页面
 */
public class VoiceUserGridFragment extends VoiceBaseFragment implements PublishView, GridView {

    /**
     * Handed to the adapter as its load-more hook, so the button and the scroll listener share the
     * same loadMore path.
     */
    private final BNVoiceLoadingButton.LoadMoreListener loadMoreListener = new BNVoiceLoadingButton.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadMore();
        }
    };

    /**
     * Reloads the first page on any VoiceChangeEvent, such as the one posted by VoiceMainView's
     * retry; the null check covers events that arrive while no presenter exists.
     */
    private final MessageCenter.MessageListener messageListener = new MessageCenter.MessageListener() {
        @Override
        public void onMessage(Object message) {
            if (message instanceof VoiceChangeEvent) {
                if (controller != null) {
                    controller.loadData();
                }
            }
        }
    };

    /**
     * Does nothing before initView has created the presenter or after onDestroy has cleared it.
     */
    private void loadMore() {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_pageVoiceUserGridFragment", "toLoadMore()");
        }
        if (controller != null) {
            controller.loadMore();
        }
    }

    private RecyclerView recyclerView;
    /**
     * 书库数据
     */
    private VoiceCategory model;
    private BNLoadingView loadingView;
    /**
     * 网格适配器
     */
    private VoiceLoadingAdapter gridAdapter;
    /**
     * 滑动管理器
     */
    private GridLayoutManager layoutManager;
    /**
     * 回调器
     */
    private VoiceUserFragment.Callback callback;
    /**
     * 业务控制器
     */
    private UserGridPresenter controller;

    @Override
    public Activity fetchActivity() {
        return super.getActivity();
    }

    @Override
    public VoiceCategory getModel() {
        return model;
    }

    /**
     * Reports the adapter's loading state, or 2 when no adapter has been created yet; the scroll
     * listener treats only 1 as a load in progress.
     */
    @Override
    public int getLoadState() {
        if (gridAdapter != null) {
            return gridAdapter.getLoadingState();
        }
        return 2;
    }

    @Override
    public void notifyLoadMore() {
        if (callback != null) {
            callback.onLoadMore();
        }
    }

    @Override
    protected View createView() {
        return JarUtils.inflate(this.getContext(), R.layout.bnav_voice_user_grid_fragment, null);
    }

    @Override
    protected void initView(View parentView) {
        //绑定业务控制器
        controller = new UserGridPresenter(this.getContext(), getPageArgs(), this);
        // The presenter must exist before the adapter, which is built from its click, play and
        // download listeners.
        controller.start();
        recyclerView = (RecyclerView) parentView.findViewById(R.id.nav_voice_user_guide_recycle);
        loadingView = (BNLoadingView) parentView.findViewById(R.id.nsdk_voice_user_guide_loading);
        gridAdapter = new VoiceLoadingAdapter(this.getContext(), controller.clickListener, controller.playListener, controller.downloadListener, loadMoreListener);
        layoutManager = new GridLayoutManager(this.getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Two spans fill a row, so the first and last positions take a full row and the
                // rest pair up; with 6 items, positions 0 and 5 span 2 and positions 1 to 4 form
                // two rows of two.
                if (position == 0 || position == gridAdapter.getItemCount() - 1) {
                    // 首尾条目占满一行
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        // Every item gets an 11dp left and 13dp top inset except position 0, whose top inset is 0
        // so the first full-width row sits flush with the top.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
                outRect.left = (int) JarUtils.getResources().getDimension(R.dimen.navi_dimens_11dp);
                outRect.top = (int) JarUtils.getResources().getDimension(R.dimen.navi_dimens_13dp);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = 0;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // Stable ids let rows be matched across notifyDataSetChanged, and with no item animator
        // the frequent per-item progress updates redraw without change animations.
        gridAdapter.setHasStableIds(true);
        recyclerView.setAdapter(gridAdapter);
        recyclerView.setItemAnimator(null);
        //初次进入触发加载数据
        controller.loadData();
        //注册滑动更新监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean isSlidingUpward = false;

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                if (layoutManager == null) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("voice_pageVoiceUserGridFragment", "init(), isSlidingUpWard = " + isSlidingUpward
                                + " lastItemPosition = " + lastItemPosition + " itemCount = " + itemCount);
                    }
                    // Loads the next page once scrolling stops with the final item visible, unless
                    // the load state is 1; with 21 items, stopping with position 20 visible calls
                    // loadMore.
                    if (lastItemPosition == itemCount - 1 && getLoadState() != 1) {
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_pageVoiceUserGridFragment", "init(), dy = " + dy);
                }
                isSlidingUpward = dy > 0;
            }
        });
        //监听语音列表变化事件
        MessageCenter.getInstance().register(messageListener, VoiceChangeEvent.class);
    }

    @Override
    public boolean isInteractive() {
        return false;
    }

    @Override
    public void showLoadingTab() {
        loadingView.resetBottomLoadtab(1);
    }

    @Override
    public void showEndTab() {
        loadingView.resetBottomLoadtab(2);
    }

    /**
     * For each shown record, stamps the current category name when a model is set and asks the
     * presenter to query its state, then redraws the whole grid.
     */
    @Override
    public void updateItemStates() {
        if (controller == null || gridAdapter == null) {
            return;
        }
        //获取当前展示的语音列表
        List<VoiceRecord> voiceRecords = gridAdapter.getVoiceList();
        if (voiceRecords == null) {
            return;
        }
        for (VoiceRecord record : voiceRecords) {
            //赋值查询条件参数
            if (model != null) {
                record.setCategoryName(model.getName());
            }
            //请求更新状态
            controller.queryState(record);
        }
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Updates progress and state on every record whose id equals voiceId and redraws only those
     * rows; TextUtils.equals makes a null voiceId match only records with a null id.
     */
    @Override
    public void updateItemProgress(final String voiceId, final int progress, final int state) {
        List<VoiceRecord> voiceRecords = gridAdapter.getVoiceList();
        if (voiceRecords == null) {
            return;
        }
        for (int index = 0; index < voiceRecords.size(); index++) {
            VoiceRecord record = voiceRecords.get(index);
            if (TextUtils.equals(voiceId, record.getId())) {
                record.getDownloadInfo().setProgress(progress);
                record.getDownloadInfo().setState(state);
                gridAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Clears any non-zero load state on the records, then sets state only on the record whose task
     * id equals retId and which is also the presenter's current voice; each changed row is redrawn
     * on its own.
     */
    @Override
    public void updateItemState(final int state, final String retId) {
        List<VoiceRecord> resBeans = gridAdapter.getVoiceList();
        if (resBeans == null) {
            return;
        }
        for (int index = 0; index < resBeans.size(); index++) {
            VoiceRecord resBean = resBeans.get(index);
            if (resBean == null) {
                return;
            }
            //清除非当前语音状态
            if (resBean.getLoadState() != 0) {
                resBean.setLoadState(0);
                gridAdapter.notifyItemChanged(index);
            }
            //更新当前语音的状态
            if (resBean.getTask() != null && TextUtils.equals(resBean.getTask().getTaskId(), retId)) {
                if (controller.getCurrentVoice() != null && TextUtils.equals(controller.getCurrentVoice().getId(), resBean.getId())) {
                    resBean.setLoadState(state);
                    gridAdapter.notifyItemChanged(index);
                }
            }
        }
    }

    @Override
    public void showLoadError() {
        loadingView.resetBottomLoadtab(3);
        loadingView.setErrorViewText("加载失败", true);
        loadingView.setErrorRepeatBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                controller.loadData();
            }
        });

    }

    /**
     * Returns at once for a null page; when the adapter has no list yet, a new list is started.
     */
    @Override
    public void appendItems(List<VoiceRecord> data) {
        if (data == null) {
            return;
        }
        List<VoiceRecord> records = gridAdapter.getVoiceList();
        if (records == null) {
            records = new ArrayList<>();
        }
        //进行去重
        Iterator<VoiceRecord> iterator = data.iterator();
        // Removes from the caller's list every item the current records already contain, judged by
        // VoiceRecord.equals, so a repeated page adds nothing.
        while (iterator.hasNext()) {
            VoiceRecord removeItem = iterator.next();
            if (records.contains(removeItem)) {
                iterator.remove();
            }
        }
        //追加对象
        records.addAll(data);
        //赋值排名
        if (rankingEnabled) {
            // Ranks are recomputed over the whole list on each append: positions 0 to 2 get ranks
            // 1 to 3 and every later record gets 0, so with 5 records the ranks are 1, 2, 3, 0, 0.
            for (int index = 0; index < records.size(); index++) {
                if (index < 3) {
                    records.get(index).setRank(index + 1);
                } else {
                    records.get(index).setRank(0);
                }
            }
        }
        // The merged list is set before updateItemStates, which reads it back from the adapter;
        // both that method and the next line redraw the whole grid.
        gridAdapter.setVoiceList(records);
        //更新语音状态
        updateItemStates();
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateHighlight(int state) {
        if (gridAdapter != null) {
            gridAdapter.setLoadingState(state);
            // Only the row whose index equals getVoiceCount() is redrawn with the new loading
            // state.
            gridAdapter.notifyItemChanged(gridAdapter.getVoiceCount());
        }
    }

    public String getModelName() {
        if (model != null) {
            return model.getName();
        }
        return "";
    }

    public void setModel(final VoiceCategory model) {
        this.model = model;
    }

    public void setCallback(final VoiceUserFragment.Callback callback) {
        this.callback = callback;
    }

    /**
     * 是否支持排名
     */
    private boolean rankingEnabled = false;

    /**
     * Takes effect on the next appendItems call; ranks already assigned are not touched here.
     */
    public void setRankingEnabled(final boolean enabled) {
        rankingEnabled = enabled;
    }

    /**
     * Both lifecycle forwards are skipped entirely, including the super call, when the page is not
     * active, so the presenter sees pause and resume only for an active page.
     */
    @Override
    public void onPause() {
        if (!isPageActive()) {
            return;
        }
        super.onPause();
        controller.onPause();
    }

    @Override
    public void onResume() {
        if (!isPageActive()) {
            return;
        }
        super.onResume();
        controller.onResume();
    }

    /**
     * Teardown order: playback and dialog are closed and the message listener is unregistered so
     * no further VoiceChangeEvent reaches the presenter, and only then is the presenter destroyed
     * and nulled.
     */
    @Override
    public void onDestroy() {
        this.cleanUp();
        //关闭播放
        this.stopPlayback();
        //关闭弹窗
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        //解除消息总线
        ((MessageCenterImpl) MessageCenter.getInstance()).unregister(messageListener);
        //解绑控制器
        controller.onDestroy();
        // Clearing the reference makes loadMore, the message listener and updateItemStates do
        // nothing from here on.
        controller = null;
        super.onDestroy();
    }

    /**
     * Separate from onDestroy and null-checked, so it can be called whether or not the presenter
     * still exists.
     */
    public void release() {
        if (controller != null) {
            controller.release();
        }
    }
}
