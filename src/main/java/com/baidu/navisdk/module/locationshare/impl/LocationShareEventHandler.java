/*
 * Capability for location sharing that passes events on to a ShareListListener presenter when one
 * is set, and reports the enabled flag.
 */
package com.baidu.navisdk.module.locationshare.impl;

import com.baidu.navisdk.framework.interfaces.BaseCapability;
import com.baidu.navisdk.framework.interfaces.locationshare.LocationShareStatus;

public class LocationShareEventHandler implements BaseCapability, LocationShareStatus {
    private ShareListListener presenter;
    private boolean enabled;
    private boolean started = false;
    private boolean paused = false;

    @Override
    public void onEvent(String event, String reason) {
        // Events are dropped while no presenter is set.
        if (presenter != null) {
            presenter.onEvent(event, reason);
        }
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
}
