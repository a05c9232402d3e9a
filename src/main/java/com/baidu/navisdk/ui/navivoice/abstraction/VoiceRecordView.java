/*
 * Contract for a voice list page: the page lifecycle and publish callbacks, plus showing the voice
 * list, per-voice download state changes, position changes and audition of a named voice.
 */
package com.baidu.navisdk.ui.navivoice.abstraction;

import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;

import java.util.List;

public interface VoiceRecordView extends VoiceMainPageView, PublishView {

    /**
     * 展示语音列表
     *
     * @param voiceList 语音列表
     */
    void showVoiceList(List<VoiceRecord> voiceList);

    /**
     * @param voiceName 语音名
     */
    void onDownloadStateChanged(String voiceName, int state, boolean isRealVoiceId);

    void onPositionChanged(int position);

    /**
     * 试听语音
     *
     * @param voiceName
     */
    void onVoiceAudition(String voiceName);
}
