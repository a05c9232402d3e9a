/*
 * Voice manager interface used by fragments and presenters. It loads voice data, and it registers
 * and removes state, download and playback listeners. It answers install, download, match and
 * enable queries by voice name, and it deletes, updates, selects, lists or refreshes voices.
 * VoiceBaseFragment calls setAutoUpdate, deleteVoice and isVoiceEnabled on it.
 */
package com.baidu.navisdk.ui.navivoice.abstraction;

import com.baidu.navisdk.framework.interfaces.voice.VoiceEventListener;
import com.baidu.navisdk.framework.interfaces.voice.VoiceResultListener;
import com.baidu.navisdk.framework.interfaces.voice.VoiceTaskListener;
import com.baidu.navisdk.ui.navivoice.model.VoiceDownloadState;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.voice.model.VoiceModel;

import java.util.List;

public interface VoiceView {

    void initVoiceData();

    void addStateListener(VoiceTaskListener taskListener);

    void addDownloadListener(VoiceEventListener taskListener);

    void addPlayListener(VoiceResultListener playListener);

    boolean isVoiceInstalled(String voiceName);

    boolean isVoiceMatch(String voiceName1, String voiceName2);

    void removeStateListener(VoiceTaskListener taskListener);

    void removeDownloadListener(VoiceEventListener taskListener);

    void removePlayListener(VoiceResultListener taskListener);

    void updateVoiceInfo(String voiceName, String versionCode);

    void setAutoUpdate(boolean autoUpdate);

    boolean isVoiceEnabled(String voiceName);

    boolean isVoiceDownloading(String voiceName);

    List<String> getVoiceNames();

    // 删除语音
    void deleteVoice(String voiceName);

    VoiceDownloadState getVoiceInfo(String voiceName);

    List<VoiceRecord> getVoiceList();

    VoiceRecord getCurrentVoice();

    boolean isVoiceDownloaded(String text);

    VoiceModel getVoiceModel(String voiceName);

    void useVoice(String voiceName);

    void refresh();
}
