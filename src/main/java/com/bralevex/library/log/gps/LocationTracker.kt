/*
 * Tracks the device location as a lazily created singleton that is its own lifecycle owner, so its
 * Rx delays and polling are tied to its ON_DESTROY event. Construction subscribes to the start
 * signal and moves the lifecycle to CREATED. start then requests fixes every 3000 ms and checks
 * once a minute whether the stored fix is older than a minute. Each successful fix passes a
 * too-soon filter and a repeated-fix counter, is marked, stored in DriverSession and sent over
 * TCP, a broadcast and LocationEvents. Error codes show blocking dialogs or count failures, and
 * too many repeats or failures stop updates and restart them 3 seconds later.
 */
package com.bralevex.library.log.gps

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer

import com.dorrenor.module.basecommon.tcp.TcpUtil
import com.dorrenor.module.location.LocationManager
import com.dorrenor.module.basecommon.base.BaseApplication
import com.bralevex.library.baselibrary.crash.report.ReportUtil
import com.bralevex.library.http.extens.async
import com.bralevex.library.http.extens.bindLifecycle
import com.bralevex.library.http.util.VenusTimeManager
import com.bralevex.library.location.common.entity.VenusLocation
import com.bralevex.library.location.common.util.LocationUtil
import com.bralevex.library.log.session.DriverSession
import com.bralevex.library.log.locating.LocationEvents
import com.bralevex.library.log.locating.LocationMarker
import com.bralevex.library.log.system.NotificationHelper
import com.bralevex.library.permission.utils.LocationPermissionUtil
import com.bralevex.library.util.app.ActivityLifecycleManager
import com.bralevex.library.util.base.DateUtils
import com.bralevex.library.util.device.IntentUtil
import com.bralevex.library.util.device.RomUtil

import io.reactivex.Observable

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.system.exitProcess

class LocationTracker : LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * 记录连续收到相同定位的次数
     */
    private var staleCount = 0

    /**
     * 记录定位失败的次数
     */
    private var failureCount = 0

    /**
     * Keeps start from registering twice; it is set to false when GPS is off, a permission is
     * missing, an error dialog is shown or stop runs, so the next start signal registers again.
     */
    private var listening = false

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    fun dispatchCreate() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    /**
     * ON_DESTROY is the event the retry delay and the minute polling are bound to, and it is sent
     * before location updates are stopped.
     */
    fun stop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        stopLocationUpdates()
        listening = false
    }

    /**
     * Synchronized so two start signals cannot both pass the listening check; note that
     * startLocationUpdates may set listening back to false right away.
     */
    @Synchronized
    fun start() {
        if (listening) return
        listening = true
        startLocationUpdates()
        scheduleLocationPolling()
    }

    init {
        // Every emission calls start, whatever the Boolean value, and the observer is never
        // removed.
        LocationEvents.instance.startSignal.observeForever(object : Observer<Boolean> {
            override fun onChanged(changed: Boolean?) {
                start()
            }
        })
        // lifecycleRegistry is initialised above this block, so it already exists when ON_CREATE
        // is handled.
        dispatchCreate()
    }

    /**
     * 定位成功后的回调
     *
     */
    private fun handleLocation(location: VenusLocation) {
        // Any success clears the failure streak, so recordLocationFailure needs 21 failures in a
        // row.
        failureCount = 0
        if (location.cityCode.isNullOrEmpty()) {
            // The missing city code is copied from the previous stored fix, and stays null if
            // there is none.
            location.cityCode = DriverSession.instance.getLocation()?.cityCode
        }
        // 最新收到VenusLocation数据与旧的数据对比

        val lastLocation = DriverSession.instance.getLocation()
        // The first fix ever has nothing to compare against and skips both filters.
        if (lastLocation != null) {
            // 与上次定位间隔不足2秒则上报并忽略
            if (location.deviceTime - lastLocation.deviceTime < 2000) {
                // Example: previous deviceTime 10000, new 11500, gap 1500 under 2000, so the new
                // fix is reported and dropped and the older fix stays stored; a fix with an
                // earlier deviceTime is also dropped.
                ReportUtil.reportGenerateMsg(
                    "LOCATION",
                    listOf(location.toString()),
                    ""
                )
                return
            }
            // 如果经纬度和locationTime都与旧的相同，则判定1次
            if (location.latitude == lastLocation.latitude) {
                if (location.longitude == lastLocation.longitude) {
                    if (location.locationTime == lastLocation.locationTime) {
                        // The counter only grows when latitude, longitude and locationTime all
                        // match the stored fix; any difference resets it to 0.
                        staleCount++
                    } else {
                        staleCount = 0
                    }
                } else {
                    staleCount = 0
                }
            } else {
                staleCount = 0
            }
            // 如果连续超过60次相同，重新启动定位
            if (staleCount > 60) {
                // The 61st identical fix in a row lands here; it is neither stored nor sent, and
                // updates restart after 3 seconds.
                staleCount = 0
                scheduleRetry()
                return
            }
        }
        // 计算LocationMark标签
        try {
            // A failure in LocationMarker is swallowed and the fix is still stored and sent
            // without a new mark.
            val locationMarker = LocationMarker.compute(location)
            location.mark = locationMarker
        } catch (e: Exception) {
        }
        // Stored before sending, so the next comparison and checkStaleLocation use this fix.
        DriverSession.instance.setLocation(location)

        TcpUtil.instance.sendLocation(location)
        // 广播GPS信号状态
        broadcastGpsSignal(location.gpsAccuracyBad)
        LocationEvents.instance.sendLocation(location)
    }

    private fun broadcastGpsSignal(gpsBad: Boolean) {
        val context = BaseApplication.appContext
        val intent = Intent()
        intent.action = "cn.dorrenor.ldcx.driver.action.gps_signal_changed"
        // The extra is 4 when gpsAccuracyBad is true and 3 otherwise.
        intent.putExtra("gps", if (gpsBad) 4 else 3)
        context.sendBroadcast(intent)
    }

    /**
     * 定位失败后的回调
     *
     */
    private fun recordLocationFailure(code: Int) {
        // Example: the 21st failure in a row makes the count 21, which passes the check, so
        // updates restart, the count goes back to 0 and one report is sent.
        failureCount++
        if (failureCount > 20) {
            scheduleRetry()
            failureCount = 0

            val sb = StringBuilder()
                .append("=================")
                .append("\n\r")
                .append("日期: ")
                .append(
                    DateUtils.date2String(
                        Date(VenusTimeManager.INSTANCE.serverTime),
                        "yyyy-MM-dd HH:mm:ss"
                    )
                )
                .append("\n\r")
                .append("Code: ").append(code)
                .append("\n\r")
                .append("Order: ")
            val session = DriverSession.instance.getCurrentOrder()

            // With no current order, "null" is appended.
            sb.append(session?.orderNo)
                .append("\n\r")
            ReportUtil.reportLocationFail("LocationFail", listOf(sb.toString()))
        }
    }

    /**
     * 展示打开GPS开关弹框
     *
     */
    private fun showGpsDisabledDialog() {
        // With no foreground activity no dialog is shown, yet the caller has still set listening
        // to false.
        val activity = ActivityLifecycleManager.foregroundActivity
        activity?.let {
            // The dialog can't be cancelled, so the user must either open GPS settings or end the
            // process.
            AlertDialog.Builder(activity)
                .setMessage("请打开GPS开关，否则功能无法正常使用")
                .setPositiveButton("确定") { dialog, _ ->
                    IntentUtil.openGpsSettings(activity)
                }
                .setNegativeButton("关闭") { dialog, _ ->
                    killProcess()
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    /**
     * Returns Nothing because exitProcess never returns; the process is killed first and
     * exitProcess runs only if that call comes back.
     */
    private fun killProcess(): Nothing {
        Process.killProcess(Process.myPid());
        exitProcess(0);
    }

    /**
     * 展示定位权限提示弹框
     *
     */
    private fun showLocationPermissionDialog() {
        val activity = ActivityLifecycleManager.foregroundActivity
        activity?.let {
            // Confirming calls startLocationUpdates directly, which never sets listening back to
            // true.
            AlertDialog.Builder(activity)
                .setMessage("请开启定位权限，否则功能无法正常使用")
                .setPositiveButton("确定") { dialog, _ ->
                    startLocationUpdates()
                }
                .setNegativeButton("关闭") { dialog, _ ->
                    killProcess()
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    /**
     * 展示跳转权限设置的弹框
     *
     */
    private fun showPermissionSettingsDialog() {
        val activity = ActivityLifecycleManager.foregroundActivity
        activity?.let {
            AlertDialog.Builder(activity)
                .setMessage("请开启定位权限，否则功能无法正常使用")
                .setPositiveButton("确定") { dialog, _ ->
                    IntentUtil.gotoPermissionSettings(activity)
                }
                .setNegativeButton("关闭") { dialog, _ ->
                    killProcess()
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    /**
     * Updates stop at once and restart 3 seconds later; listening is not changed, and the restart
     * is skipped if ON_DESTROY comes first.
     */
    private fun scheduleRetry() {
        stopLocationUpdates()
        Observable.just(1).delay(3L, TimeUnit.SECONDS)
            .async()
            .bindLifecycle(this@LocationTracker, Lifecycle.Event.ON_DESTROY)
            .subscribe { t -> startLocationUpdates() }
    }

    /**
     * 开启位置信息更新
     *
     */
    private fun startLocationUpdates() {
        val activity = ActivityLifecycleManager.foregroundActivity
        // Falls back to the application context when no activity is in the foreground, so the
        // checks below still run in the background.
        val context = activity ?: BaseApplication.appContext
        // 检查GPS是否打开
        if (!LocationUtil.gpsIsOpen(context)) {
            // GPS off returns without a dialog; clearing listening lets a later start signal try
            // again.
            listening = false
            return
        }
        //检查定位的权限
        if (Build.VERSION.SDK_INT >= 23) {
            val permissions = LocationPermissionUtil.getPermissions()
            for (p in permissions) {
                // A single missing permission from the list ends the request.
                if (context.checkCallingOrSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    listening = false
                    return
                }
            }
        }

        LocationManager.getInstance()
            .mockEnable(false)
            .requestLocationInterval(context, 3000) {
                onLocationChanged { code, location ->
                    when (code) {
                        // Code 0 with a null location is ignored, but the Huawei notification
                        // below still runs.
                        0 -> if (location != null) {
                            handleLocation(location)
                        }
                        -1 -> {
                            showGpsDisabledDialog()
                            listening = false
                        }
                        -2 -> {
                            showLocationPermissionDialog()
                            listening = false
                        }
                        -3 -> {
                            showPermissionSettingsDialog()
                            listening = false
                        }
                        // Code 1 is handled the same as every other unlisted code.
                        1 -> {
                            recordLocationFailure(code)
                        }
                        else -> recordLocationFailure(code)
                    }

                    // Runs after every callback, whatever the code.
                    if (RomUtil.isHuawei()) {
                        NotificationHelper.showNotification(context)
                    }
                }
            }
    }

    /**
     * 停止接收位置信息更新
     *
     */
    private fun stopLocationUpdates() {
        LocationManager.getInstance().stopLocation()
    }

    /**
     * 定时检查位置信息
     *
     */
    private fun scheduleLocationPolling() {
        // interval first emits one minute after subscribing, then every minute until ON_DESTROY.
        Observable.interval(1L, TimeUnit.MINUTES)
            .async()
            .bindLifecycle(this@LocationTracker, Lifecycle.Event.ON_DESTROY)
            .subscribe { t -> checkStaleLocation() }
    }

    /**
     * 检查定位信息时间
     *
     */
    private fun checkStaleLocation() {
        val location: VenusLocation? = DriverSession.instance.getLocation()
        // 定位信息超过一分钟未更新，则重新获取
        if (location != null && VenusTimeManager.INSTANCE.serverTime - location.deviceTime > 60 * 1000) {
            scheduleRetry()
        }
    }

    companion object {
        /**
         * The first access runs init, which starts observing the start signal.
         */
        val instance: LocationTracker by lazy {
            LocationTracker()
        }
    }

}
