/*
 * Empty marker interface that SafetyGuardView only stores and returns.
 */
package com.dalterio.sdk.safetyguard.api;

public interface ParametersCallback {

}
