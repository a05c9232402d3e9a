/*
 * Static entry point that passes report arguments straight to the SafetyGuardManager singleton.
 */
package com.dalterio.sdk.safetyguard.api;

import android.content.Context;

import com.bralevex.library.log.core.SafetyGuardManager;

public class SafetyGuardReporter {

    public static void report(Context context, int role, String registrationId, String locationSrc) {
        SafetyGuardManager.getInstance().report(context, role, registrationId, locationSrc);
    }


}
