/*
 * Declares no state or behavior; RouteResultState creates one per instance.
 */
package com.baidu.navisdk.module.routeresult.logic.maplayer.model;

public class MapLayerModel {
}
