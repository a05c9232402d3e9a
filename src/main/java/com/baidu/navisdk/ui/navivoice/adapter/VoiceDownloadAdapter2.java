/*
 * RecyclerView adapter for the downloaded voice list. Each row shows the name, an optional
 * description, an avatar and an audition icon. The shared binding helpers in BaseVoiceAdapter wire
 * the download button, avatar audition, row click and status view to the three listeners passed
 * in. setVoiceList replaces the list, and one holder type and one layout serve every position.
 */
package com.baidu.navisdk.ui.navivoice.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.navisdk.R;
import com.baidu.navisdk.ui.navivoice.listener.RecordActionListener;
import com.baidu.navisdk.ui.navivoice.listener.TipListener;
import com.baidu.navisdk.ui.navivoice.listener.VoiceDownloadListener;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.navivoice.utils.BitmapUtils;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.navimageloader.CircleCropTransform;
import com.bumptech.glide.Glide;

import java.util.List;

public class VoiceDownloadAdapter2 extends BaseVoiceAdapter {

    private List<VoiceRecord> voiceList;

    /**
     * Stores the three listeners in the base class fields. The tip listener drives the download
     * button, the record listener handles audition taps on the avatar, and the download listener
     * handles the row click.
     */
    public VoiceDownloadAdapter2(Context context, TipListener downloadListener, RecordActionListener itemClickListener,
                                 VoiceDownloadListener auditionListener) {
        super(context);
        this.downloadListener = downloadListener;
        this.itemClickListener = itemClickListener;
        this.auditionListener = auditionListener;
    }

    /**
     * Inflates without attaching to the parent because RecyclerView adds the view itself; viewType
     * is ignored.
     */
    public BaseVoiceViewHolder createDownloadViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nsdk_voice_download_item, parent,
                false);
        return new DownloadViewHolder(view);
    }

    public List<VoiceRecord> getVoiceList() {
        return voiceList;
    }

    @Override
    public int getItemCount() {
        return voiceList == null ? 0 : voiceList.size();
    }

    @Override
    public void onBindViewHolder(BaseVoiceViewHolder holder, int position) {
        bindDownloadItem(holder, position);
    }

    @Override
    public BaseVoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDownloadViewHolder(parent, viewType);
    }

    /**
     * Binds only DownloadViewHolder instances and leaves other holders untouched. The record at
     * the position is read directly from the list, so the position must be within getItemCount.
     */
    public void bindDownloadItem(BaseVoiceViewHolder holder, int position) {
        if (holder instanceof DownloadViewHolder) {
            DownloadViewHolder downloadHolder = (DownloadViewHolder) holder;
            VoiceRecord record = voiceList.get(position);
            downloadHolder.title.setText(record.getName());
            // An empty or null description hides the subtitle. Otherwise the subtitle is shown,
            // which also restores it on a recycled holder that had hidden it.
            if (TextUtils.isEmpty(record.getDescription())) {
                downloadHolder.subtitle.setVisibility(View.GONE);
            } else {
                downloadHolder.subtitle.setVisibility(View.VISIBLE);
                downloadHolder.subtitle.setText(record.getDescription());
            }
            // The voice with this id uses a bundled head image rounded with a 4dp radius instead
            // of a remote icon. The rounding applies only when that drawable is a bitmap;
            // otherwise the holder keeps whatever image it had before.
            if (TextUtils.equals(record.getId(), "putonghua99")) {
                Drawable normal = JarUtils.getResources().getDrawable(R.drawable.nsdk_voice_normal_head_view);
                if (normal instanceof BitmapDrawable) {
                    Drawable downloadDrawable = BitmapUtils.createRoundedDrawable(((BitmapDrawable) normal).getBitmap(), (int)
                            JarUtils.getResources().getDimension(R.dimen.navi_dimens_4dp));
                    downloadHolder.icon.setImageDrawable(downloadDrawable);
                }
            } else {
                // Remote icons load through Glide with a circle crop transform, and a placeholder
                // is shown while loading.
                Glide.with(getContext()).load(record.getIconUrl()).transform(new CircleCropTransform(getContext(), 4))
                        .placeholder(R.drawable.nsdk_voice_icon_default_pic).into(downloadHolder.icon);
            }
            // The audition icon shows only when the record has an audition url, so getAudition
            // must not return null here.
            if (record.getAudition().getUrl() != null) {
                downloadHolder.auditionIcon.setVisibility(View.VISIBLE);
            } else {
                downloadHolder.auditionIcon.setVisibility(View.GONE);
            }
            // Passes 2 as the position argument rather than the adapter position.
            bindClickListener(downloadHolder.itemView, record, auditionListener, 2);
            bindDownloadButton(downloadHolder.statusButton, record, downloadListener); // 设置下载/更新按钮逻辑
            bindAuditionView(downloadHolder.icon, record, itemClickListener); //（点击头像）设置试听状态的逻辑
            bindVoiceInfo(record, downloadHolder.auditionIcon, downloadHolder.title, downloadHolder.subtitle,
                    JarUtils.getResources().getColor(R.color.nsdk_voice_audition_title_normal_text_color),
                    JarUtils.getResources().getColor(R.color.nsdk_voice_audition_subtitle_normal_text_color), true); // 设置播放暂停动画状态的逻辑，设置可用的样式逻辑
            bindRecommendInfo(record, downloadHolder.statusButton);// 设置status数字和可用，不可用的逻辑
        }
    }

    /**
     * Replaces the list reference without notifying, so callers must trigger notifyDataSetChanged
     * or a similar call afterwards.
     */
    public void setVoiceList(List<VoiceRecord> list) {
        this.voiceList = list;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
