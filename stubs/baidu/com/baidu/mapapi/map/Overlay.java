// Stand-in for the Baidu map SDK (not served by any registry): something drawn on a map; it stays in the map's list until removed.
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;
    private boolean removed;

    Overlay() {
    }

    public void remove() {
        if (removed) {
            return;
        }
        removed = true;
        if (map != null) {
            map.detach(this);
        }
    }

    public boolean isRemoved() {
        return removed;
    }
}
