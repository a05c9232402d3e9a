package com.bralevex.library.log.core;

/**
 * SafetyGuard SDK stand-in: the view a ShieldDelegate draws its shield into (safetyguard SafetyGuardView).
 */
public interface ShieldHost {
}
