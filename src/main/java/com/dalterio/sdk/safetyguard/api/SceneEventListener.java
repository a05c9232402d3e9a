/*
 * Listener base with no-op tap and hold hooks; override as needed.
 */
package com.dalterio.sdk.safetyguard.api;

public abstract class SceneEventListener {

    public void onGuardTap() {
    }

    public void onGuardHold() {
    }
}
