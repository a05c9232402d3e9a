// Stand-in for the Baidu map SDK (not served by any registry): the description of something to draw on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    OverlayOptions() {
    }

    abstract Overlay newOverlay();
}
