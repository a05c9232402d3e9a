// Stand-in for the Baidu map SDK (not served by any registry): which gestures and controls the map allows; only recorded.
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean zoomGestures = true;
    private boolean overlookingGestures = true;
    private boolean rotateGestures = true;
    private boolean compass;

    UiSettings() {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
