/*
 * Declares no members; RouteResultPageController holds a field of this type.
 */
package com.baidu.navisdk.module.routeresult.logic.maplayer;

public interface MapLayerLogic {
}
