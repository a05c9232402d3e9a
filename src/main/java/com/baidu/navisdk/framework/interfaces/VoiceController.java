package com.baidu.navisdk.framework.interfaces;

import com.baidu.navisdk.framework.interfaces.voice.VoiceCallback;
import com.baidu.navisdk.framework.interfaces.voice.VoiceResultListener;
import com.baidu.navisdk.framework.interfaces.voice.VoiceTaskListener;

import org.json.JSONObject;

/**
 * Voice controller interface
 */
public interface VoiceController extends BaseCapability {

    String getVoiceName();

    void applyConfig(JSONObject config);

    /**
     * @param vtsnType 语音包类型
     * @param listener 回调
     */
    void setVoiceTask(String vtsnType, VoiceTaskListener listener);

    /**
     * @param queueTag 标识
     * @param listener 回调
     */
    void setVoiceCallback(String queueTag, VoiceResultListener listener);

    /**
     * @param listener 回调
     */
    void setVoiceListener(VoiceCallback listener);

    void startVoice();

    void stopVoice();
}
