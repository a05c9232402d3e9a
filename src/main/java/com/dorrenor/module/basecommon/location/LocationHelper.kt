/*
 * Process-wide holder, created lazily once, that publishes the latest location as LiveData.
 */
package com.dorrenor.module.basecommon.location

import cn.dorrenor.library.location.common.entity.SkioLocation
import androidx.lifecycle.MutableLiveData

class LocationHelper private constructor() {
    val locationData : MutableLiveData<SkioLocation> = MutableLiveData()
    fun updateLocation(location:SkioLocation){
        // postValue accepts calls from any thread; rapid updates may collapse to the latest.
        locationData.postValue(location)
    }
    companion object{
        @JvmStatic
        val instance: LocationHelper by lazy { LocationHelper() }
    }
}
