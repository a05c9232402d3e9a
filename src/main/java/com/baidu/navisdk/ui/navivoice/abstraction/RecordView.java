/*
 * Extends the publish callbacks with stopping audition, per-voice download progress, starting an
 * audition and notice of a removed voice.
 */
package com.baidu.navisdk.ui.navivoice.abstraction;

import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;

public interface RecordView extends PublishView {

    void stopAudition();

    void onDownloadProgress(String voiceName, int state, boolean isRealVoiceId);

    void onAuditionVoice(VoiceRecord voiceRecord);

    void onVoiceRemoved(String voiceName);
}
