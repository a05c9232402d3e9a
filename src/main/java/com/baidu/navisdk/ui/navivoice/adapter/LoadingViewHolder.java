/*
 * Holder for a loading row that caches its BNVoiceLoadingButton, found once when the holder is
 * created.
 */
package com.baidu.navisdk.ui.navivoice.adapter;

import android.view.View;

import com.baidu.navisdk.R;
import com.baidu.navisdk.ui.navivoice.widget.BNVoiceLoadingButton;

public class LoadingViewHolder extends BaseVoiceViewHolder {

    BNVoiceLoadingButton loadingButton;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        loadingButton = itemView.findViewById(R.id.nsdk_voice_item_loading_button);
    }
}
