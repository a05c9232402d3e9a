/*
 * Contract for a grid-style voice page that combines the page lifecycle and publish callbacks with
 * setting a voice list, tracking a selected index and refreshing.
 */
package com.baidu.navisdk.ui.navivoice.abstraction;

import com.baidu.navisdk.ui.navivoice.model.VoiceCategory;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;

import java.util.List;

public interface GridView extends VoiceMainPageView, PublishView {

    void setVoiceList(List<VoiceRecord> voiceList);

    void setCurrentIndex(int index);

    VoiceCategory getCurrentVoice();

    int getIndex();

    void refresh();
}
