// Stand-in for the Baidu map SDK (not served by any registry): a camera change, applied by BaiduMap.setMapStatus / animateMapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            return status;
        }
        if (bounds == null) {
            return current;
        }
        // Centre on the box; pick the zoom level at which its larger side spans about one screen.
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                bounds.northeast.longitude - bounds.southwest.longitude);
        float zoom = span <= 0 ? current.zoom
                : (float) Math.max(3, Math.min(21, Math.log(360 / span) / Math.log(2)));
        LatLng center = bounds.getCenter();
        return new MapStatus(center, zoom);
    }
}
