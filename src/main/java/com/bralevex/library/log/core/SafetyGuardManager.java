package com.bralevex.library.log.core;

import android.content.Context;

import com.bralevex.library.log.LogUtil;

/**
 * Stand-in for the SafetyGuard SDK's manager: holds the role the shield is drawn for (0 passenger,
 * 1 driver) and what the app reported about itself. This is a driver app, so the role is 1 until
 * report() says otherwise.
 */
public final class SafetyGuardManager {
    private static final SafetyGuardManager INSTANCE = new SafetyGuardManager();

    /**
     * 1 is driver. The value holds until report() sets another role.
     */
    private int role = 1;
    private String registrationId;
    private String locationSrc;

    private SafetyGuardManager() {
    }

    public static SafetyGuardManager getInstance() {
        return INSTANCE;
    }

    public int getRole() {
        return role;
    }

    /**
     * Overwrites all three values on every call.
     */
    public void report(Context context, int role, String registrationId, String locationSrc) {
        this.role = role;
        this.registrationId = registrationId;
        this.locationSrc = locationSrc;
        // Goes through LogUtil.i, so it prints only with debug on.
        LogUtil.i("SafetyGuardManager", "report role=" + role + ", registrationId=" + registrationId + ", locationSrc=" + locationSrc);
    }
}
