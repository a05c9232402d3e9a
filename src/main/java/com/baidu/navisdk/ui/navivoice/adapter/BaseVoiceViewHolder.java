/*
 * Common holder type so one adapter base can return different row holders.
 */
package com.baidu.navisdk.ui.navivoice.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseVoiceViewHolder extends RecyclerView.ViewHolder {

    public BaseVoiceViewHolder(View itemView) {
        super(itemView);
    }
}
