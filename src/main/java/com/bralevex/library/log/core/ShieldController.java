package com.bralevex.library.log.core;

/**
 * SafetyGuard SDK stand-in: the controller a shield delegate creates for its guard view.
 */
public interface ShieldController {
}
