/*
 * Takes speech text from the navigation SDK's outer TTS player callback and hands it to the shared
 * SpeechManager, logging each request.
 */
package com.bralevex.library.log.navilistener;

import android.text.TextUtils;

import com.baidu.navisdk.adapter.IBNTTSManager;
import com.bralevex.library.log.LogUtil;
import com.dorrenor.module.ttsmodule.SpeechManager;

public class NaviTtsCallback extends IBNTTSManager.IBNOuterTTSPlayerCallback {
    @Override
    public int playTTSText(String speech, String sn, int priority, String id) {
        LogUtil.i("SkioBaseTTSCallback", "playTTSText:" + speech + "," + sn + "," + priority + "," + id);
        // Text containing 导航结束 goes through the speak overload with an extra argument of 5; all
        // other text, including null or empty, uses the one-argument call.
        if (!TextUtils.isEmpty(speech) && speech.contains("导航结束"))
            SpeechManager.INSTANCE.speak(speech, 5);
        else
            SpeechManager.INSTANCE.speak(speech);
        return 0;
    }

    @Override
    public int getTTSState() {
        LogUtil.i("SkioBaseTTSCallback", "getTTSState:");
        // Reports state 1 on every call, whatever SpeechManager is doing.
        return 1;
    }

    @Override
    public void stopTTS() {

    }

}
