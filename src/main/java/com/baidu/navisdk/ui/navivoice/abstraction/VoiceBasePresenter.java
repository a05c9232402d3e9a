/*
 * Base presenter that holds a voice manager and keeps the context only weakly, so getContext
 * returns null once the context has been collected.
 */
package com.baidu.navisdk.ui.navivoice.abstraction;

import android.content.Context;

import java.lang.ref.WeakReference;

public class VoiceBasePresenter {

    private WeakReference<Context> contextRef;
    private VoiceView voiceManager;

    public VoiceBasePresenter(Context context, VoiceView voiceManager) {
        this.voiceManager = voiceManager;
        this.contextRef = new WeakReference<>(context);
    }

    public Context getContext() {
        return contextRef.get();
    }

    public VoiceView getVoiceManager() {
        return voiceManager;
    }
}
