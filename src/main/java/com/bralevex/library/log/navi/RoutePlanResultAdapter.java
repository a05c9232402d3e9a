package com.bralevex.library.log.navi;

import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;

/**
 * Route-plan listener that ignores every answer; subclasses override only the answers they want
 * (the driving route of the trip detail map and of the navigation route planner).
 */
public abstract class RoutePlanResultAdapter implements OnGetRoutePlanResultListener {

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
    }
}
