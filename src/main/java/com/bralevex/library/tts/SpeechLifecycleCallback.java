/*
 * Lists the events a speech client reports: utterance creation with its source, start, finish and
 * error, then pause, resume, stop and release.
 */
package com.bralevex.library.tts;

public interface SpeechLifecycleCallback {
    void onPause();

    void onRelease();

    void onResume();

    void onSpeechCreate(String utteranceId, int speechSource);

    void onSpeechError(String utteranceId, String reason, int code);

    void onSpeechFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onStop();
}
