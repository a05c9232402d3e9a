/*
 * Picks the label from the location's map type: only the native type yields WGS84, and every other
 * type yields GCJ02.
 */
package app.driver.common.base.ext

import cn.dorrenor.library.location.common.data.MapType
import cn.dorrenor.library.location.common.entity.SkioLocation
import com.dorrenor.module.basecommon.config.Coordinate

/**
 * 定位点所用的坐标系：系统GPS为 wgs84，地图SDK定位（按 gcj02 配置）为 gcj02。
 */
fun coordinateSystemOf(location: SkioLocation): String {
    return if (location.mapType == MapType.NATIVE.type) Coordinate.WGS84.value else Coordinate.GCJ02.value
}
