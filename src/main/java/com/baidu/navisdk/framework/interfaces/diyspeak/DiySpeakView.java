package com.baidu.navisdk.framework.interfaces.diyspeak;

import com.baidu.navisdk.framework.interfaces.RouteGuideHost;

/**
 * 语音DIY面板宿主视图接口
 */
public interface DiySpeakView extends RouteGuideHost {

}
