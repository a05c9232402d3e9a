package com.bralevex.library.log.core;

import android.content.Context;

import com.dalterio.sdk.safetyguard.api.SafetyGuardView;

/**
 * SafetyGuard SDK stand-in: the controller of a driver shield (DriverShieldDelegate).
 */
public class DefaultShieldController implements ShieldController {
    protected final SafetyGuardView guardView;
    protected final Context context;

    /**
     * Only keeps references and does no work, so it can be built from a delegate's constructor.
     */
    public DefaultShieldController(SafetyGuardView guardView, Context context) {
        this.guardView = guardView;
        this.context = context;
    }
}
