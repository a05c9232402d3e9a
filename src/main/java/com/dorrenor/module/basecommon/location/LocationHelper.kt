package com.dorrenor.module.basecommon.location

import cn.dorrenor.library.location.common.entity.SkioLocation
import d.m.t

class LocationHelper private constructor() {
    val locationData : t<SkioLocation> = t()
    fun updateLocation(location:SkioLocation){
        locationData.a(location)
    }
    companion object{
        /**
         * lazy's default synchronized mode creates exactly one instance across threads.
         */
        @JvmStatic
        val instance: LocationHelper by lazy { LocationHelper() }
    }
}
