// Stand-in for the Baidu TTS SDK (not served by any registry): online or offline synthesis.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE,
    OFFLINE
}
