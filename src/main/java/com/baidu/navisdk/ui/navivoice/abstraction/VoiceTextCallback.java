package com.baidu.navisdk.ui.navivoice.abstraction;

/**
 * Adds voice name resolution to the PublishView operations.
 */
public interface VoiceTextCallback extends PublishView {

    /**
     * 解决语音名字
     * @param name 名字
     * @return 名字
     */
    String resolveVoiceName(String name);

}
