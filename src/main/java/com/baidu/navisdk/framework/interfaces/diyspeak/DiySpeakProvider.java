package com.baidu.navisdk.framework.interfaces.diyspeak;

/**
 * DIY 语音面板提供者接口
 */
public interface DiySpeakProvider {

    /**
     * 获取 DIY 语音面板视图
     *
     * @return DIY 语音面板视图
     */
    DiySpeakView getDiySpeakView();
}
