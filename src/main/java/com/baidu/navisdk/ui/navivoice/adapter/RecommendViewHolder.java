/*
 * Holder for a recommended-voice row that caches the views its binding needs, found once at
 * construction. These cover the cover art, the texts, the download status button, the audition
 * controls, a tip area, the author image, the author VIP icon and a tag. The fields are
 * package-private so adapters in this package bind them directly. Any id missing from the inflated
 * layout leaves its field null.
 */
package com.baidu.navisdk.ui.navivoice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.ui.navivoice.widget.BNDownloadProgressButton;

public class RecommendViewHolder extends BaseVoiceViewHolder {

    ImageView coverImage;
    TextView title;
    TextView subtitle;
    BNDownloadProgressButton statusButton;
    ImageView auditionIcon;
    View auditionClickArea;
    View tipArea;
    ImageView authorImage;
    ImageView authorVipIcon;
    ImageView tagIcon;

    public RecommendViewHolder(View itemView) {
        super(itemView);
        coverImage = itemView.findViewById(R.id.voice_item_recommend_cover);
        title = itemView.findViewById(R.id.voice_item_recommend_title);
        subtitle = itemView.findViewById(R.id.voice_item_recommend_subtitle);
        statusButton = itemView.findViewById(R.id.voice_item_recommend_status);
        auditionIcon = itemView.findViewById(R.id.voice_item_recommend_audition);
        tipArea = itemView.findViewById(R.id.voice_item_recommend_tipArea);
        authorImage = itemView.findViewById(R.id.voice_item_recommend_author_img);
        authorVipIcon = itemView.findViewById(R.id.voice_item_recommend_author_vip);
        tagIcon = itemView.findViewById(R.id.voice_item_recommend_tag);
        auditionClickArea = itemView.findViewById(R.id.voice_item_recommend_audition_click);
    }
}
