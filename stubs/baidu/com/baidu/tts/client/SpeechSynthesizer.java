// Stand-in for the Baidu TTS SDK (not served by any registry): the speech synthesizer, without audio.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * A synthesizer with no audio. It keeps its parameters, records every text it is asked to speak or
 * synthesize, and plays each utterance through the listener on the main thread (start, then finish;
 * an error before initTts). stop() drops the events of utterances not yet delivered.
 */
public final class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "spd_speaker";
    public static final String PARAM_VOLUME = "spd_volume";
    public static final String PARAM_SPEED = "spd_speed";
    public static final String PARAM_PITCH = "spd_pitch";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String PARAM_AUTH_SN = "auth_sn";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "speech_model_file";
    public static final String MIX_MODE_HIGH_SPEED_SYNTHESIZE = "high_speed_synthesize";

    private static final int ERROR_NOT_INITIALISED = -1;
    private static SpeechSynthesizer instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private String appId;
    private String apiKey;
    private String secretKey;
    private SpeechSynthesizerListener listener;
    private TtsMode mode;
    private boolean paused;
    private int nextUtterance;
    private volatile String lastSpokenText;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int initTts(TtsMode mode) {
        // Returns 0 for any mode without loading models or checking the app id and keys, while the
        // real SDK reports a failure code when initialisation fails; a null mode still leaves
        // later utterances reported as not initialised.
        this.mode = mode;
        return 0;
    }

    public int speak(String text) {
        return utter(text, true);
    }

    public int synthesize(String text) {
        return utter(text, false);
    }

    /** Stand-in only: the text most recently passed to speak or synthesize, or null. */
    public String getLastSpokenText() {
        return lastSpokenText;
    }

    public int stop() {
        mainHandler.removeCallbacksAndMessages(null);
        return 0;
    }

    public int pause() {
        // Only the flag changes: utter never reads it, so queued utterances still deliver all
        // their events, unlike the real SDK, which pauses playback.
        paused = true;
        return 0;
    }

    public int resume() {
        paused = false;
        return 0;
    }

    public int release() {
        mainHandler.removeCallbacksAndMessages(null);
        mode = null;
        listener = null;
        return 0;
    }

    private int utter(String text, boolean play) {
        lastSpokenText = text;
        final String id = String.valueOf(nextUtterance++);
        final SpeechSynthesizerListener target = listener;
        final boolean initialised = mode != null;
        mainHandler.post(() -> {
            if (target == null) {
                return;
            }
            if (!initialised) {
                target.onError(id, new SpeechError(ERROR_NOT_INITIALISED, "initTts was not called"));
                return;
            }
            // No audio is produced, so onSynthesizeDataArrived is never called, unlike the real
            // SDK, which delivers the synthesized data in chunks between start and finish.
            target.onSynthesizeStart(id);
            target.onSynthesizeFinish(id);
            if (play) {
                target.onSpeechStart(id);
                target.onSpeechProgressChanged(id, text == null ? 0 : text.length());
                target.onSpeechFinish(id);
            }
        });
        return initialised ? 0 : ERROR_NOT_INITIALISED;
    }
}
