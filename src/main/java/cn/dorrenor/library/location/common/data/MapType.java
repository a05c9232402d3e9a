/*
 * Map providers a location can belong to, each with a fixed int code that SkioLocation.mapType
 * stores.
 */
package cn.dorrenor.library.location.common.data;

import androidx.annotation.Keep;

/**
 * <pre>
 * 功能描述：定位地图类型
 * </pre>
 */
@Keep()
public enum MapType {
    NATIVE(0),
    AMAP(1),
    BAIDU(2);

    public final int type;

    MapType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

}
