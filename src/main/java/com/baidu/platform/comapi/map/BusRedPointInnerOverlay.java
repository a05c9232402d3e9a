/*
 * Map overlay built on layer type 12 under the default tag, with or without a base map passed in.
 * It reports type -1.
 */
package com.baidu.platform.comapi.map;

import com.baidu.platform.comjni.map.basemap.AppBaseMap;

/**
 * <p>
 * 功能描述:红点
 *
 */
public class BusRedPointInnerOverlay extends InnerOverlay {

    public BusRedPointInnerOverlay() {
        super(12);
    }

    public BusRedPointInnerOverlay(AppBaseMap map) {
        super(12, map);
    }

    @Override
    public String getLayerTag() {
        return "default";
    }

    @Override
    public int getType() {
        return -1;
    }

    @Override
    public int getUpdateTimeInterval() {
        // Returns the parent's update type value as the interval.
        return super.getUpdateType();
    }
}
