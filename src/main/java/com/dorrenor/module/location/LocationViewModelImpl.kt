/*
 * Drives the Baidu location client and posts its results to the inherited live data as code and
 * location pairs: 0 with a location on success, 1 with none on failure. One-shot requests use a
 * throwaway client and start only in NONE mode. Repeating requests reuse one cached client and are
 * skipped in INTERVAL mode. The shared mode field gates both paths and returns to NONE on stop.
 */
package com.dorrenor.module.location

import android.app.Notification
import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import cn.dorrenor.library.location.common.LocationViewModel
import cn.dorrenor.library.location.common.data.LocationMode

class LocationViewModelImpl(private var context: Context) : LocationViewModel() {

    companion object {

        @Volatile
        private var instance: LocationViewModelImpl? = null

        operator fun get(context: Context): LocationViewModelImpl {
            return instance ?: synchronized(this) {
                instance ?: LocationViewModelImpl(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    private var client: LocationClient? = null

    /**
     * Builds the settings both paths share and reads the mock flag at build time, so a later flag
     * change only affects clients configured afterwards.
     */
    private fun createOption(): LocationClientOption {
        val option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.coorType = "gcj02"
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.openGps = true
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setIsNeedAddress(true)
        //可选，当前版本定位模式下本参数无效，设置是否需要地址信息，默认不需要地址信息，高精度定位|低功耗定位模式下参数有效
        option.setIsNeedLocationDescribe(true)
        //可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true)
        //可选，设置是否需要POI列表
        option.enableSimulateGps = getMockEnable()
        //可选，是否需要过滤GPS仿真结果，默认需要
        option.setIgnoreKillProcess(false)
        option.isIgnoreCacheException = true
        return option
    }

    /**
     * Creates the client lazily and caches it; only the repeating path uses it, and
     * stopIntervalLocation clears it so a fresh client is built next time.
     */
    private fun getClient(): LocationClient {
        var currentClient = client
        if (currentClient == null) {
            currentClient = LocationClient(context.applicationContext)
            client = currentClient
        }
        return currentClient
    }

    // 定位失败时上报的错误码
    private fun errorCode(): Int {
        // Every failure is reported with this single code, whatever location type the client
        // returned.
        return 1
    }

    override fun setApiKey(apiKey: String) {
    }

    override fun requestLocationOnce() {
        // In ONCE or INTERVAL mode this returns without starting a client, so this call posts
        // nothing.
        when (getLocationMode()) {
            LocationMode.NONE -> {
                val option = createOption()
                option.isOnceLocation = true
                option.scanSpan = 0
                option.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn)
                // A new client per request rather than the cached one, so stopping the repeating
                // client leaves this one running.
                val client = LocationClient(context.applicationContext)
                client.locOption = option
                client.registerLocationListener(object : BDAbstractLocationListener() {
                    override fun onReceiveLocation(location: BDLocation?) {
                        // Only GPS, offline and network fix types count as success; a null
                        // location or any other type posts the failure code.
                        if (location != null && (
                                    location.locType == BDLocation.TypeGpsLocation
                                            || location.locType == BDLocation.TypeOffLineLocation
                                            || location.locType == BDLocation.TypeNetWorkLocation
                                    )
                        ) {
                            val venusLocation = location.convertToSkioLocation()
                            locationChangedLiveData.setValue(0 to venusLocation)
                        } else {
                            locationChangedLiveData.setValue(errorCode() to null)
                        }
                        // Stops the client after either outcome and, unless an interval request has
                        // since taken over, resets the mode, so a failed fix does not block later
                        // one-shot requests.
                        client.stop()
                        if (getLocationMode() == LocationMode.ONCE) {
                            setLocationMode(LocationMode.NONE)
                        }
                    }
                })
                // The mode becomes ONCE after start, blocking further one-shot requests until the
                // listener resets it.
                client.start()
                setLocationMode(LocationMode.ONCE)
                return
            }
            else -> {
                return
            }
        }
    }

    override fun requestLocationInterval(
        interval: Long,
        notificationId: Int,
        notification: Notification?
    ) {
        when (getLocationMode()) {
            // An active repeating request keeps its client and interval; a new interval value is
            // ignored.
            LocationMode.INTERVAL -> {
                return
            }
            else -> {
                val option: LocationClientOption = createOption()
                // Narrowed from Long to Int, so values above Int.MAX_VALUE wrap; 5000L becomes
                // 5000.
                option.scanSpan = interval.toInt()
                val client = getClient()
                client.locOption = option
                // Each start registers a listener on the cached client; the INTERVAL early return
                // keeps a second one from being added while it runs.
                client.registerLocationListener(object : BDAbstractLocationListener() {

                    override fun onReceiveLocation(location: BDLocation?) {
                        if (location != null && (
                                    location.locType == BDLocation.TypeGpsLocation
                                            || location.locType == BDLocation.TypeOffLineLocation
                                            || location.locType == BDLocation.TypeNetWorkLocation
                                    )
                        ) {
                            // A fix at exactly 0.0, 0.0 is dropped without posting anything,
                            // neither success nor failure.
                            if (location.latitude != 0.0 || location.longitude != 0.0) {
                                val venusLocation = location.convertToSkioLocation()
                                locationChangedLiveData.setValue(0 to venusLocation)
                            }
                        } else {
                            locationChangedLiveData.setValue(errorCode() to null)
                        }
                    }
                })
                if (notification != null) {
                    // Only when a notification is given is the client put in the foreground under
                    // that id.
                    client.enableLocInForeground(notificationId, notification)
                }
                client.start()
                setLocationMode(LocationMode.INTERVAL)
                return
            }
        }
    }

    override fun stopIntervalLocation() {
        client?.disableLocInForeground(true)
        client?.stop()
        client = null
        // Resets the mode even if a one-shot request is still running, so another one-shot can
        // then start alongside it.
        setLocationMode(LocationMode.NONE)
    }

}
