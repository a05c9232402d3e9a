/*
 * Message payload announcing a scene change; its only constructor passes 0 to MessageBean, and the
 * public type field holds the scene.
 */
package com.baidu.navisdk.module.routeresultbase.model.eventbusbean;

import com.baidu.navisdk.framework.message.bean.MessageBean;

public class SceneSwitchBean extends MessageBean {

    public SceneType type;

    protected SceneSwitchBean() {
        super(0);
    }

    public enum SceneType {
        START,
        LISTEN,
        RELISTEN,
        RECOGNIZE,
        PLAY,
        STOP,
        CANCEL,
        FINISH,
        TOGETHER,
        WAKEUPPLAY
    }
}
