package com.dorrenor.module.business.lifecycle

import android.app.Activity
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.location.LocationManager
import com.dorrenor.ordermodule.lifecycle.LifeCycleLogger

/**
 * 行程页的定位：页面可见时持续定位并缓存定位点；页面销毁时停止。TCP上报由首页（MainPresenter）的定位统一做，
 * 这里再报一次会让每个定位点上报两次。
 */
class LocationComponent(private val activity: Activity) : LifeCycleLogger() {

    override fun onStart() {
        super.onStart()
        LocationManager.instance
            .mockEnable(false)
            .requestLocationInterval(activity, 3000L, KEY) {
                onLocationChanged { code, location ->
                    if (code == 0 && location != null) {
                        // A fix without a city code keeps the last known one.
                        if (location.cityCode.isNullOrEmpty()) {
                            location.cityCode = CacheModel.instance.location?.cityCode
                        }
                        CacheModel.instance.location = location
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocationManager.instance.stopLocation(KEY)
    }

    companion object {
        private const val KEY = "LocationComponent"
    }
}
