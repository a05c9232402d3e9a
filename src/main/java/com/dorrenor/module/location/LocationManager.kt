/*
 * Gives the app one shared entry point for one-shot and repeating location requests. Each request
 * first binds the shared platform object and copies the mock flag onto it. It then runs the
 * caller's block to collect a handler and asks the permission manager for access. The request goes
 * on to the platform only when the permission code is zero. Refusals, fixes and platform failures
 * all reach that one handler as a code plus an optional location.
 */
package com.dorrenor.module.location

import android.app.Activity
import android.app.Notification
import android.content.Context
import androidx.annotation.Keep
import cn.dorrenor.library.location.common.LocationCallback
import cn.dorrenor.library.location.common.LocationPlatform
import cn.dorrenor.library.location.common.entity.SkioLocation
import com.bralevex.library.location.common.PermissionManager

@Keep
class LocationManager private constructor() {

    companion object {
        val instance by lazy { LocationManager() }
    }

    private var mMockEnable = false

    /**
     * Only stored here; it reaches the platform at the next setup call, so set it before
     * requesting.
     */
    fun mockEnable(enable: Boolean): LocationManager {
        mMockEnable = enable
        return this
    }

    private var mLocationPlatform: LocationPlatform? = null

    @Keep
    inner class ResultBuilder {

        /**
         * Keeps only the last handler the block registered; if none is registered, results are
         * dropped.
         */
        internal var mOnLocationChangedAction: ((code: Int, location: SkioLocation?) -> Unit)? =
            null

        fun onLocationChanged(block: (code: Int, location: SkioLocation?) -> Unit) {
            this.mOnLocationChangedAction = block
        }
    }

    private fun setup(context: Context) {
        // The platform is a process singleton, so after stopLocation this fetches the same
        // instance again; the mock flag is reapplied on every call.
        if (mLocationPlatform == null) {
            mLocationPlatform =
                LocationPlatformImpl.get(context.applicationContext)
        }
        mLocationPlatform?.mockEnable = mMockEnable
    }

    fun requestLocationOnce(activity: Activity, block: ResultBuilder.() -> Unit) {
        setup(activity)
        val resultBuilder = ResultBuilder()
        // Runs synchronously, so the handler exists before any result can arrive.
        block.invoke(resultBuilder)
        PermissionManager.instance
            .requestPermission(
                activity,
                false
            ) {
                onResult { code ->
                    if (code != 0) {
                        // A non-zero permission code goes straight to the handler, and no fix is
                        // requested.
                        resultBuilder.mOnLocationChangedAction?.invoke(code, null)
                    } else {
                        mLocationPlatform?.requestLocationOnce(object : LocationCallback {
                            override fun onLocationChanged(location: SkioLocation) {
                                // Code is 0 here, since this branch runs only after a zero
                                // permission code.
                                resultBuilder.mOnLocationChangedAction?.invoke(code, location)
                            }

                            override fun onFail(errorCode: Int) {
                                resultBuilder.mOnLocationChangedAction?.invoke(errorCode, null)
                            }

                        })
                    }
                }
            }
    }

    fun requestLocationInterval(
        context: Context,
        interval: Long,
        key: String? = null,
        block: ResultBuilder.() -> Unit
    ) {
        // Id -1 and no notification mean the client is not moved to the foreground.
        requestLocationInterval(context, interval, -1, null, key, block)
    }

    fun requestLocationInterval(
        context: Context,
        interval: Long,
        notificationId: Int,
        notification: Notification?,
        key: String? = null,
        block: ResultBuilder.() -> Unit
    ) {
        setup(context)
        val resultBuilder = ResultBuilder()
        block.invoke(resultBuilder)
        // Whether a notification was given becomes the second permission argument; the one-shot
        // path always passes false.
        PermissionManager.instance
            .requestPermission(
                context,
                notification != null
            ) {
                onResult { code ->
                    if (code != 0) {
                        resultBuilder.mOnLocationChangedAction?.invoke(code, null)
                    } else {
                        mLocationPlatform?.requestLocationInterval(
                            interval,
                            notificationId,
                            notification,
                            key,
                            object : LocationCallback {
                                override fun onLocationChanged(location: SkioLocation) {
                                    resultBuilder.mOnLocationChangedAction?.invoke(code, location)
                                }

                                override fun onFail(errorCode: Int) {
                                    resultBuilder.mOnLocationChangedAction?.invoke(errorCode, null)
                                }
                            })
                    }
                }
            }
    }

    /**
     * A null key stops every repeating request; clearing the reference makes the next request
     * rerun setup.
     */
    fun stopLocation(key: String? = null) {
        mLocationPlatform?.stopIntervalLocation(key)
        mLocationPlatform = null
    }
}
