/*
 * Contract for the voice square page that redeclares isActive and adds one call showing a square's
 * detail data together with its voice records.
 */
package com.baidu.navisdk.ui.navivoice.abstraction;

import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.navivoice.model.VoiceSquareData;

import java.util.List;

public interface VoiceSquareView extends VoiceMainPageView, PublishView {

    @Override
    boolean isActive();

    /**
     * 展示语音详情
     *
     * @param data         语音广场的详情
     * @param voiceRecords 语音列表
     */
    void showVoiceDetail(VoiceSquareData data, List<VoiceRecord> voiceRecords);

}
