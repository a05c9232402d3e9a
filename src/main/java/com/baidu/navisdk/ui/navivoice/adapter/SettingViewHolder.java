/*
 * View holder for a voice setting row; it looks up the row's setting button once, when the holder
 * is built, and keeps it for binding.
 */
package com.baidu.navisdk.ui.navivoice.adapter;

import android.view.View;
import android.widget.ImageView;

import com.baidu.navisdk.R;

public class SettingViewHolder extends BaseVoiceViewHolder {

    ImageView settingButton;

    public SettingViewHolder(View itemView) {
        super(itemView);
        settingButton = itemView.findViewById(R.id.nsdk_voice_item_setting_btn);
    }
}
