// Stand-in for the Baidu navigation SDK (not served by any registry): hands guidance speech to the app's own player.
package com.baidu.navisdk.adapter;

public interface IBNTTSManager {
    abstract class IBNOuterTTSPlayerCallback {
        public abstract int playTTSText(String speech, String sn, int priority, String id);

        public abstract int getTTSState();

        public abstract void stopTTS();
    }

    void initTTS(IBNOuterTTSPlayerCallback callback);
}
