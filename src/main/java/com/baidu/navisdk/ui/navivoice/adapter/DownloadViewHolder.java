/*
 * Holder for a downloaded-voice row that looks up its views once at construction, so binding in
 * VoiceDownloadAdapter2 reads fields instead of searching the view tree. Each lookup leaves its
 * field null if the inflated layout lacks that id. The fields are package-private so the adapter
 * in the same package can use them.
 */
package com.baidu.navisdk.ui.navivoice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.ui.navivoice.widget.BNDownloadProgressButton;

public class DownloadViewHolder extends BaseVoiceViewHolder {

    ImageView icon;
    TextView title;
    TextView subtitle;
    BNDownloadProgressButton statusButton;
    ImageView auditionIcon;
    View titleArea;
    ImageView moreIcon;
    ImageView tagIcon;

    public DownloadViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.voice_item_download_icon);
        title = itemView.findViewById(R.id.voice_item_download_title);
        subtitle = itemView.findViewById(R.id.voice_item_download_subtitle);
        statusButton = itemView.findViewById(R.id.voice_item_download_status);
        auditionIcon = itemView.findViewById(R.id.voice_item_download_audition);
        titleArea = itemView.findViewById(R.id.voice_item_download_title_area);
        moreIcon = itemView.findViewById(R.id.voice_item_download_more);
        tagIcon = itemView.findViewById(R.id.voice_item_download_tag);
    }
}
