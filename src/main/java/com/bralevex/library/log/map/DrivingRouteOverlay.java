package com.bralevex.library.log.map;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * The planned driving route on the order map (after the Baidu demo's overlayutil DrivingRouteOverlay):
 * one line through the way points of every step, and a marker with the given icon where the route ends.
 */
public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine routeLine;
    private int iconRes;

    public DrivingRouteOverlay(BaiduMap baiduMap, int iconRes) {
        super(baiduMap);
        this.iconRes = iconRes;
    }

    public void setData(DrivingRouteLine routeLine, int iconRes) {
        this.routeLine = routeLine;
        this.iconRes = iconRes;
    }

    @Override
    public List<OverlayOptions> buildOverlayOptions() {
        if (routeLine == null || routeLine.getAllStep() == null) {
            return null;
        }
        List<LatLng> points = new ArrayList<>();
        for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
            if (step.getWayPoints() != null) {
                points.addAll(step.getWayPoints());
            }
        }
        List<OverlayOptions> options = new ArrayList<>();
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points).width(10).color(Color.argb(178, 0, 78, 255)));
        }
        if (!points.isEmpty()) {
            options.add(new MarkerOptions().position(points.get(points.size() - 1))
                    .icon(BitmapDescriptorFactory.fromResource(iconRes)));
        }
        return options;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
