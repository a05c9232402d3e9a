// Stand-in for the Baidu map SDK search module (not served by any registry): route search without a server.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Route search without a server. A driving request is answered, on the main thread, with one route
 * that runs straight from the start through the pass-by points to the end; its length is the
 * great-circle distance and its duration assumes 30 km/h.
 */
public final class RoutePlanSearch {
    private static final double EARTH_RADIUS_M = 6371000.0;
    private static final double SPEED_M_PER_S = 30000.0 / 3600.0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final DrivingRouteResult result = plan(option);
        final OnGetRoutePlanResultListener target = listener;
        mainHandler.post(() -> {
            if (!destroyed && target != null) {
                target.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private static DrivingRouteResult plan(DrivingRoutePlanOption option) {
        DrivingRouteResult result = new DrivingRouteResult();
        List<LatLng> points = new ArrayList<>();
        points.add(option.from == null ? null : option.from.getLocation());
        for (PlanNode node : option.passBy) {
            if (node != null && node.getLocation() != null) {
                points.add(node.getLocation());
            }
        }
        points.add(option.to == null ? null : option.to.getLocation());
        if (points.contains(null)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        List<DrivingRouteLine.DrivingStep> steps = new ArrayList<>();
        double metres = 0;
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1);
            LatLng b = points.get(i);
            List<LatLng> wayPoints = new ArrayList<>();
            wayPoints.add(a);
            wayPoints.add(b);
            steps.add(new DrivingRouteLine.DrivingStep(wayPoints));
            metres += distance(a, b);
        }
        result.getRouteLines().add(new DrivingRouteLine(steps, (int) Math.round(metres),
                (int) Math.round(metres / SPEED_M_PER_S)));
        result.error = SearchResult.ERRORNO.NO_ERROR;
        return result;
    }

    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
