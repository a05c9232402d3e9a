/*
 * Capability exposing read-only navigation status: log flag, module readiness, route planning and
 * vehicle type.
 */
package com.baidu.navisdk.framework.interfaces;

public interface NaviStatus extends BaseCapability {

    boolean isJavaLogEnabled();

    boolean isModuleReady();

    boolean isRoutePlanning();

    int getVehicleType();

}
