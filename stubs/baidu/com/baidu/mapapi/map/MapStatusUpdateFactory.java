// Stand-in for the Baidu map SDK (not served by any registry): builds camera changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status, null);
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate(new MapStatus(target, zoom), null);
    }

    /**
     * Both bounds overloads ignore the four paddings, unlike the real SDK, which keeps the box
     * inside those margins.
     */
    public static MapStatusUpdate newLatLngZoom(LatLngBounds bounds, int paddingLeft, int paddingTop,
            int paddingRight, int paddingBottom) {
        return new MapStatusUpdate(null, bounds);
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int paddingLeft, int paddingTop,
            int paddingRight, int paddingBottom) {
        return new MapStatusUpdate(null, bounds);
    }
}
