/*
 * Declares an empty abstract presenter base whose nested callback turns one text string into
 * another.
 */
package com.baidu.navisdk.ui.navivoice.abstraction;

public abstract class AbstractVoicePresenter<T extends VoiceBaseFragment> extends VoiceBase {

    /**
     * 内部类 - 回调接口
     */
    public interface TextResolver {
        String resolve(String text);
    }
}
