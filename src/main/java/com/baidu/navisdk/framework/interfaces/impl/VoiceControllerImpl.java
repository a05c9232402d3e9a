/*
 * Implements VoiceController around one NaviVoiceEngine created in the constructor, which also
 * hands that engine to a VoiceXDInstructionsController. Each interface call forwards to the
 * engine; the two string-plus-listener setters register the listener first and then pass the
 * string. getVoiceName substitutes a fixed default when the engine returns an empty name.
 */
package com.baidu.navisdk.framework.interfaces.impl;

import android.text.TextUtils;

import com.baidu.navisdk.framework.interfaces.VoiceController;
import com.baidu.navisdk.framework.interfaces.voice.VoiceCallback;
import com.baidu.navisdk.framework.interfaces.voice.VoiceResultListener;
import com.baidu.navisdk.framework.interfaces.voice.VoiceTaskListener;
import com.baidu.navisdk.ui.navivoice.NaviVoiceEngine;
import com.baidu.navisdk.ui.navivoice.VoiceXDInstructionsController;

import org.json.JSONObject;

/**
 * Voice controller implementation, delegating to {@link NaviVoiceEngine}
 */
public class VoiceControllerImpl implements VoiceController {

    private NaviVoiceEngine voiceEngine;
    /**
     * Receives the same engine instance at construction.
     */
    private VoiceXDInstructionsController voiceController;

    public VoiceControllerImpl() {
        voiceEngine = new NaviVoiceEngine();
        voiceController = new VoiceXDInstructionsController(voiceEngine);
    }

    @Override
    public void setVoiceListener(VoiceCallback listener) {
        voiceEngine.a(listener);
    }

    @Override
    public void startVoice() {
        voiceEngine.l();
    }

    @Override
    public void stopVoice() {
        voiceEngine.k();
    }

    /**
     * Exposes the engine so callers can use engine calls this interface does not wrap.
     */
    public NaviVoiceEngine getVoiceEngine() {
        return voiceEngine;
    }

    @Override
    public void setVoiceCallback(String s, VoiceResultListener voiceCallbackListener) {
        // Listener is registered before the tag is passed, the same order setVoiceTask uses.
        voiceEngine.a(voiceCallbackListener);
        voiceEngine.a(s);
    }

    @Override
    public void setVoiceTask(String key, VoiceTaskListener voiceTaskListener) {
        voiceEngine.a(voiceTaskListener);
        voiceEngine.b(key);
    }

    @Override
    public String getVoiceName() {
        // TextUtils.isEmpty treats null and "" alike, so either case yields "putonghua99".
        String mVoiceName = voiceEngine.b();
        if (TextUtils.isEmpty(mVoiceName)) {
            mVoiceName = "putonghua99";
        }
        return mVoiceName;
    }

    @Override
    public void applyConfig(JSONObject config) {
        voiceEngine.a(config);
    }
}
