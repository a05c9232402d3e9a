/*
 * Lists voice records followed by one footer row that shows the loading state of the list. The row
 * count is the record count plus one, with the footer always last. Record rows use the recommend
 * layout and are bound with the record's images, texts, level and badges. The footer's loading
 * button gets the current loading state and the failure listener. Callers replace the list with
 * setVoiceList and the state with setLoadingState.
 */
package com.baidu.navisdk.ui.navivoice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.ui.navivoice.listener.ItemActionListener;
import com.baidu.navisdk.ui.navivoice.listener.RecordActionListener;
import com.baidu.navisdk.ui.navivoice.listener.TipListener;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.navivoice.widget.BNDownloadProgressButton;
import com.baidu.navisdk.ui.navivoice.widget.BNVoiceLoadingButton;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.navimageloader.CircleCropTransform;
import com.bumptech.glide.Glide;

import java.util.List;

public class VoiceLoadingAdapter extends BaseVoiceAdapter {

    private List<VoiceRecord> voiceList;
    /**
     * Passed to the footer's loading button on each bind; starts at 3.
     */
    private int loadingState;
    private BNVoiceLoadingButton.LoadFailListener loadFailListener;

    public VoiceLoadingAdapter(Context context, TipListener tipListener, RecordActionListener recordActionListener, ItemActionListener listener,
                               BNVoiceLoadingButton.LoadFailListener loadFailListener) {
        super(context);
        this.loadingState = 3;
        this.tipListener = tipListener;
        this.recordActionListener = recordActionListener;
        this.itemListener = listener;
        this.loadFailListener = loadFailListener;
    }

    public BaseVoiceViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 2 both use the recommend layout; every other type, including the footer type
        // 1, uses the loading layout.
        if (viewType == 0 || viewType == 2) {
            return new RecommendViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.nsdk_voice_recommend_item, parent, false));
        }
        return new LoadingViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nsdk_voice_item_loading, parent, false));
    }


    public List<VoiceRecord> getVoiceList() {
        return voiceList;
    }

    /**
     * Counts records only, unlike getItemCount, which adds the footer.
     */
    public int getVoiceCount() {
        return voiceList == null ? 0 : voiceList.size();
    }

    public int getLoadingState() {
        return loadingState;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, not even the footer; an empty list gives only the footer.
        return voiceList == null ? 0 : voiceList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && getItemCount() > 1) {
            // Position 0 gets type 2 unless it is the only row, in which case it is the footer.
            return 2;
        }
        // For 3 records there are 4 rows: position 0 is type 2, positions 1 and 2 are type 0, and
        // position 3 is the footer, type 1.
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseVoiceViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public void bindItemViewHolder(final BaseVoiceViewHolder baseHolder, int position) {
        // The footer is last, so any position bound to a record holder is below the list size.
        if (baseHolder instanceof RecommendViewHolder) {
            RecommendViewHolder holder = (RecommendViewHolder) baseHolder;
            VoiceRecord record = voiceList.get(position);
            Glide.with(context).load(record.getIconUrl()).asBitmap()
                    .placeholder(R.drawable.nsdk_voice_recommend_default_pic)
                    .into(holder.coverImage);
            Glide.with(context).load(record.getThumbnailUrl())
                    .placeholder(R.drawable.nsdk_voice_icon_default_pic)
                    .transform(new CircleCropTransform(context, 17))
                    .into(holder.thumbnailView);
            holder.titleView.setText(record.getName());
            holder.subtitleView.setText(record.getDescription());
            BNDownloadProgressButton downloadButton = holder.downloadButton;
            updateDownloadState(record, downloadButton);
            bindDownloadButton(downloadButton, record, tipListener);
            bindRecordAction(holder.actionView, record, recordActionListener);
            applyTextColors(record, holder.tagView, holder.titleView, holder.subtitleView,
                    JarUtils.getResources().getColor(R.color.nsdk_voice_audition_title_recommend_title_text_color),
                    JarUtils.getResources().getColor(R.color.nsdk_voice_audition_title_recommend_subtitle_text_color),
                    false);

            // Clicks report the value 1 for these rows.
            setItemClick(holder.rootView, record, itemListener, 1);
            holder.tagView.setVisibility(
                    record.getBadgeInfo().getBadgeText() == null ? View.GONE : View.VISIBLE);
            // Unlike in the list adapter, the badge, new indicator and level all come from the
            // record.
            holder.indicatorView.setVisibility(record.isNew() ? View.VISIBLE : View.GONE);
            holder.levelIcon.setImageLevel(record.getLevel());
        } else if (baseHolder instanceof LoadingViewHolder) {
            LoadingViewHolder holder = (LoadingViewHolder) baseHolder;
            // The footer reads the current state on each bind, so a new state shows once the
            // footer is rebound.
            holder.loadingButton.setLoadingState(loadingState);
            holder.loadingButton.setLoadFailListener(loadFailListener);
        }
    }

    public void setVoiceList(List<VoiceRecord> voiceList) {
        this.voiceList = voiceList;
    }

    /**
     * Only stores the value; the footer changes when it is next bound.
     */
    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
