/*
 * Holder for an event row that caches the ViewPager found in its layout at construction.
 */
package com.baidu.navisdk.ui.navivoice.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.baidu.navisdk.R;

public class EventViewHolder extends BaseVoiceViewHolder {

    ViewPager viewPager;

    public EventViewHolder(View itemView) {
        super(itemView);
        viewPager = itemView.findViewById(R.id.voice_event_item_viewpager);
    }
}
