/*
 * Holds navigation preferences and turns an AUTO mode into DAY or NIGHT by the device's local
 * clock; any other mode is returned unchanged.
 */
package com.dorrenor.module.basecommon.config

import java.util.Calendar

class NavConfig {
    var navType = NavType.INSIDE
    var navMode = NavMode.AUTO
    var navEnabled = false
    /**
     * Night runs from 19:30 to 06:29 and day from 06:30 to 19:29; for example, 06:45 gives DAY,
     * 19:10 gives DAY and 19:30 gives NIGHT.
     */
    fun resolveNavMode(mode: NavMode): NavMode {
        var realNavMode = mode
        if (realNavMode == NavMode.AUTO) {
            val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            val min = Calendar.getInstance()[Calendar.MINUTE]
            if (hour < 6) {
                realNavMode = NavMode.NIGHT
            } else if (hour == 6) {
                realNavMode = if (min >= 30) {
                    NavMode.DAY
                } else {
                    NavMode.NIGHT
                }
            } else if (7 > hour || 18 < hour) {
                if (hour == 19) {
                    realNavMode = if (min >= 30) {
                        NavMode.NIGHT
                    } else {
                        NavMode.DAY
                    }
                } else if (hour > 19) {
                    realNavMode = NavMode.NIGHT
                }
            } else {
                realNavMode = NavMode.DAY
            }
        }
        return realNavMode
    }
}
