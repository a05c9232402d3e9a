/*
 * Settings capability with getters and setters for quit-on-exception, HTTPS offline URL use, cloud
 * config init, location sharing and voice task id.
 */
package com.baidu.navisdk.framework.interfaces;

/**
 * 设置能力组
 * <p>
 * 提供项目设置的访问
 */
public interface SettingsStore extends BaseCapability {

    void setQuitOnException(boolean doQuit);

    boolean isHttpsOfflineUrl();

    boolean isInitCloudCfg();

    String getInitCloudCfgUrl();

    boolean isQuitOnException();

    void setLocationShare(boolean b);

    void setNewVoiceTaskId(String str);
}
