/*
 * Handles location results delivered through a LocationManager.ResultBuilder by registering one
 * onLocationChanged handler that branches on the result code. A code of 0 with a location fills in
 * a missing city code from the previously cached location and stores the location in CacheModel.
 * It then sends the location through TcpUtil and LocationHelper, passes its GPS accuracy flag to
 * the MainPresenter and marks the user online. Codes -1, -2 and -3 open dialogs on the presenter's
 * activity, each with its own button listeners, while other codes are only logged.
 */
package com.dorrenor.module.business.presenters

import android.app.AlertDialog
import android.util.Log
import cn.dorrenor.library.location.common.entity.SkioLocation
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.location.LocationHelper
import com.dorrenor.module.business.tcp.TcpUtil
import com.dorrenor.module.location.LocationManager
import shared.common.framework.core.util.LocationGuide
import shared.common.framework.core.util.LocationSwitch

class StartLocationCallback(private val presenter: MainPresenter) : (LocationManager.ResultBuilder) -> Unit {
    override fun invoke(builder: LocationManager.ResultBuilder) {
        if (PatchProxy.proxy(arrayOf<Any?>(builder), this, changeQuickRedirect, false, 837, arrayOf<Class<*>>(LocationManager.ResultBuilder::class.java), java.lang.Void.TYPE).isSupported) return
        builder.onLocationChanged { code, skioLocation ->
            if (PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(code), skioLocation), this, changeQuickRedirect, false, 838, arrayOf<Class<*>>(Integer.TYPE, SkioLocation::class.java), java.lang.Void.TYPE).isSupported) return@onLocationChanged
            when (code) {
                0 -> {
                    skioLocation?.run {
                        // The city code has to be copied before the next line replaces the cached
                        // location, otherwise the old value would no longer be reachable.
                        if (cityCode.isNullOrEmpty()) {
                            cityCode = CacheModel.getInstance().location?.cityCode
                        }
                        CacheModel.getInstance().location = this
                        TcpUtil.getInstance().uploadLocation(this)
                        // gpsAccuracyBad is the location's own property, read through run's
                        // receiver.
                        presenter.broadcastGpsSignal(gpsAccuracyBad)

                        // 上报定位到区域定位
                        LocationHelper.getInstance().updateLocation(this)
                        // isOnline is written only when it is currently false, so repeated fixes
                        // leave an already-online state untouched.
                        if (CacheModel.getInstance().isOnline.not()) {
                            CacheModel.getInstance().isOnline = true
                        }
                    }
                }
                -2 -> {
                    // -2 and -3 show the same message text but differ in their button listeners;
                    // setCancelable(false) stops the dialog from being dismissed with the back
                    // key.
                    AlertDialog.Builder(presenter.activity)
                            .setMessage("请开启定位权限，否则功能无法正常使用")
                            .setPositiveButton("确定", ConfirmLocationSettingsListener(this))
                            .setNegativeButton("关闭", ExitAfterDeniedListener(this))
                            .setCancelable(false)
                            .create()
                            .show()
                }
                -3 -> {
                    AlertDialog.Builder(presenter.activity)
                            .setMessage("请开启定位权限，否则功能无法正常使用")
                            .setPositiveButton("确定", RetryLocationListener(this))
                            .setNegativeButton("关闭", FinishActivityListener(this))
                            .setCancelable(false)
                            .create()
                            .show()
                }
                -1 -> {
                    AlertDialog.Builder(presenter.activity)
                            .setMessage("请打开GPS开关，否则功能无法正常使用")
                            .setPositiveButton("确定", ConfirmDialogListener(this))
                            .setNegativeButton("关闭", ExitAfterNoticeListener(this))
                            .setCancelable(false)
                            .create()
                            .show()
                }
                // Code 1 and unlisted codes are only logged, with no dialog and no cache update.
                1 -> Log.e("===", "===无法获取定位===$code")
                else -> Log.e("===", "===location fail code : $code===")
            }
            // Runs after every branch, including a code-0 result whose location is null.
            if (LocationSwitch.isEnabled()) {
                LocationGuide.show(presenter.activity)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
