/*
 * Implements SettingsStore by forwarding each getter and setter straight to a static
 * BNSettingManager method and keeping no state, so whether a value persists depends entirely on
 * BNSettingManager.
 */
package com.baidu.navisdk.framework.interfaces.impl;

import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.framework.interfaces.SettingsStore;

/**
 * 设置能力实现类
 * <p>
 * 提供项目设置的实现
 * </p>
 */
public class SettingsStoreImpl implements SettingsStore {

    @Override
    public void setQuitOnException(boolean b) {
        // Write side of the flag read by isQuitOnException; both use the navi-mode exception
        // setting.
        BNSettingManager.setQuitForExceptionInNaviMode(b);
    }

    @Override
    public boolean isHttpsOfflineUrl() {
        return BNSettingManager.isUseHttpsOfflineURL();
    }

    @Override
    public boolean isInitCloudCfg() {
        // The read maps to getInitCloudCfg, and the matching URL comes from getInitCloudCfgUrl
        // below.
        return BNSettingManager.getInitCloudCfg();
    }

    @Override
    public String getInitCloudCfgUrl() {
        return BNSettingManager.getInitCloudCfgUrl();
    }

    @Override
    public boolean isQuitOnException() {
        return BNSettingManager.getQuitForExceptionInNaviMode();
    }

    @Override
    public void setLocationShare(boolean enable) {
        BNSettingManager.setLocationShareOpen(enable);
    }

    @Override
    public void setNewVoiceTaskId(String newTaskId) {
        BNSettingManager.setNewGlobalVoiceTaskId(newTaskId);
    }
}
