/*
 * Shows voice records as download rows in a RecyclerView, one row per record, each held by a
 * DownloadViewHolder. The list comes in through setVoiceList. RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder, which forward to createDownloadViewHolder and
 * bindDownloadViewHolder. Binding fills the title, cover and badge, and wires the constructor's
 * listeners through base class helpers. It then picks the subtitle, button visibility and status
 * icon from the record's state and check state.
 */
package com.baidu.navisdk.ui.navivoice.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.module.routeresultbase.logic.support.utils.TimeUtils;
import com.baidu.navisdk.ui.navivoice.listener.ItemActionListener;
import com.baidu.navisdk.ui.navivoice.listener.RecordActionListener;
import com.baidu.navisdk.ui.navivoice.listener.TipListener;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.navimageloader.CircleCropTransform;
import com.bumptech.glide.Glide;

import java.util.List;

public class VoiceDownloadAdapter extends BaseVoiceAdapter {

    /**
     * Backing rows, one per record. The list is null until setVoiceList is called, and the adapter
     * treats null as an empty list.
     */
    private List<VoiceRecord> voiceList;

    /**
     * The three listeners go into base class fields and are passed to the base class binding
     * helpers on every bind.
     */
    public VoiceDownloadAdapter(Context context, TipListener tipListener, RecordActionListener recordActionListener, ItemActionListener listener) {
        super(context);
        this.voiceList = null;
        this.tipListener = tipListener;
        this.recordActionListener = recordActionListener;
        this.itemListener = listener;
    }


    /**
     * Every view type gets the same download row layout, so viewType is ignored.
     */
    public BaseVoiceViewHolder createDownloadViewHolder(ViewGroup parent, int viewType) {
        View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.nsdk_voice_download_item, parent, false);
        return new DownloadViewHolder(header);
    }


    public List<VoiceRecord> getVoiceList() {
        return voiceList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never binds a position and
        // bindDownloadViewHolder can index voiceList without a null check.
        return voiceList == null ? 0 : voiceList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDownloadViewHolder((BaseVoiceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDownloadViewHolder(parent, viewType);
    }


    /**
     * Holders that are not DownloadViewHolder are left untouched. Common fields and listeners are
     * bound first. The state switch comes last, so it decides the final visibility of the button,
     * progress view and subtitle.
     */
    public void bindDownloadViewHolder(final BaseVoiceViewHolder baseHolder, int position) {
        if (baseHolder instanceof DownloadViewHolder) {
            final DownloadViewHolder holder = (DownloadViewHolder) baseHolder;
            VoiceRecord record = voiceList.get(position);
            holder.titleView.setText(record.getName());
            Glide.with(getContext()).load(record.getIconUrl())
                    .transform(new CircleCropTransform(getContext(), 4))
                    .placeholder(R.drawable.nsdk_voice_icon_default_pic)
                    .into(holder.coverImage);
            // The tag is hidden only when the badge text is null; an empty string still leaves it
            // visible.
            holder.tagView.setVisibility(
                    record.getBadgeInfo().getBadgeText() == null ? View.GONE : View.VISIBLE);
            setItemClick(holder.itemView, record, itemListener, 0);
            bindDownloadButton(holder.downloadButton, record, tipListener);
            bindRecordAction(holder.coverImage, record, recordActionListener);
            applyTextColors(record, holder.tagView, holder.titleView, holder.subtitleView,
                    JarUtils.getResources().getColor(R.color.nsdk_voice_audition_title_normal_text_color),
                    JarUtils.getResources().getColor(R.color.nsdk_voice_audition_subtitle_normal_text_color), true);

            // Runs before the visibility calls below, so for the button and progress view those
            // later calls decide what ends up shown.
            updateDownloadState(record, holder.downloadButton);

            // Every state except 4 starts with the button and progress view hidden; state 4 shows
            // the button again in the switch below.
            if (record.getState() != 4) {
                holder.downloadButton.setVisibility(View.GONE);
                holder.progressView.setVisibility(View.GONE);
            }

            // Only states 2, 3 and 4 set the subtitle and status icon; for any other state both
            // keep whatever the holder last showed.
            switch (record.getState()) {
                case 2:
                    holder.downloadButton.setVisibility(View.GONE);
                    holder.progressView.setVisibility(View.GONE);
                    holder.subtitleView.setVisibility(View.VISIBLE);
                    // A queue count below 1 shows the finishing text. Otherwise the count is
                    // inserted into an HTML string; for example, a count of 3 is passed in as "3".
                    if (record.getQueueCount() < 1) {
                        holder.subtitleView.setText(JarUtils.getResources().getString(R.string.ndsk_voice_item_queuing_will_finish));
                    } else {
                        holder.subtitleView.setText(Html.fromHtml(JarUtils.getResources().getString(R.string.ndsk_voice_item_queuing, String.valueOf(record.getQueueCount()))));
                    }
                    holder.statusIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.nsdk_voice_item_tag_queuing));
                    break;

                case 3:
                    holder.downloadButton.setVisibility(View.GONE);
                    holder.progressView.setVisibility(View.GONE);
                    holder.subtitleView.setVisibility(View.VISIBLE);
                    // Up to 60 seconds shows the finishing text. So 60 gives that text, while 61
                    // passes TimeUtils.formatTime(61) into the HTML string.
                    if (record.getMakingSeconds() <= 60) {
                        holder.subtitleView.setText(JarUtils.getResources().getString(R.string.nsdk_voice_item_making_will_finish));
                    } else {
                        holder.subtitleView.setText(Html.fromHtml(JarUtils.getResources().getString(R.string.ndsk_voice_item_making, TimeUtils.formatTime(record.getMakingSeconds()))));
                    }
                    holder.statusIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.nsdk_voice_item_tag_making));
                    break;
                case 4:
                    holder.downloadButton.setVisibility(View.VISIBLE);
                    holder.progressView.setVisibility(View.GONE);
                    // An empty or null subtitle hides the subtitle view instead of showing blank
                    // text.
                    if (TextUtils.isEmpty(record.getSubtitle())) {
                        holder.subtitleView.setVisibility(View.GONE);
                    } else {
                        holder.subtitleView.setVisibility(View.VISIBLE);
                        holder.subtitleView.setText(record.getSubtitle());
                    }

                    // Check state 0 clears the icon and states 1 to 3 each pick an icon; any other
                    // value leaves the previous icon in place.
                    switch (record.getCheckState()) {
                        case 0:
                            holder.statusIcon.setImageDrawable(null);
                            break;
                        case 1:
                            holder.statusIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.nsdk_voice_item_tag_published));
                            break;
                        case 2:
                            holder.statusIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.nsdk_voice_item_tag_checking));
                            break;
                        case 3:
                            holder.statusIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.nsdk_voice_item_tag_checking_fail));
                            break;

                    }
                    break;
            }
        }
    }

    /**
     * Stores the list reference without notifying observers, so the rows change on screen only
     * after the adapter is refreshed.
     */
    public void setVoiceList(List<VoiceRecord> voiceList) {
        this.voiceList = voiceList;
    }

    @Override
    public long getItemId(int position) {
        // IDs equal positions, so an ID follows the row slot, not the record in it.
        return position;
    }
}
