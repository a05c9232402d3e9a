/*
 * Relays Baidu TTS synthesizer callbacks to a SpeechLifecycleCallback, forwarding only the start,
 * finish and error events and ignoring synthesis and progress events. A null callback from the
 * constructor turns every method into a no-op.
 */
package com.bralevex.library.tts;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

public final class SkioSynthesizerListener implements SpeechSynthesizerListener {

    private SpeechLifecycleCallback speechLifecycle;

    @Override
    public void onError(String utteranceId, SpeechError error) {
        if (speechLifecycle != null) {
            // A null SpeechError still reaches the callback, as a null reason with code 0.
            speechLifecycle.onSpeechError(utteranceId, error != null ? error.description : null,
                    error != null ? error.code : 0);
        }
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        if (speechLifecycle != null) {
            speechLifecycle.onSpeechFinish(utteranceId);
        }
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {

    }

    @Override
    public void onSpeechStart(String utteranceId) {
        if (speechLifecycle != null) {
            speechLifecycle.onSpeechStart(utteranceId);
        }
    }

    /**
     * Synthesized audio chunks are dropped here; this listener relays only state changes, never
     * audio data.
     */
    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress, int engineType) {

    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {

    }

    @Override
    public void onSynthesizeStart(String utteranceId) {

    }

    public SkioSynthesizerListener(SpeechLifecycleCallback speechLifecycle) {
        super();
        this.speechLifecycle = speechLifecycle;
    }
}
