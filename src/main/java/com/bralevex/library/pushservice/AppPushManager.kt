package com.bralevex.library.pushservice

import android.content.Context
import com.dorrenor.module.business.service.GetuiIntentService
import com.dorrenor.module.pushservice.GetuiPushService
import com.igexin.sdk.PushManager

/**
 * The app's GeTui push switch.
 */
object AppPushManager {

    /**
     * Starts GeTui with the app's push service; the client id and messages reach GetuiIntentService.
     */
    fun initializeGeTuiPush(context: Context) {
        // The application context is passed so the SDK keeps no reference to a caller's activity.
        PushManager.getInstance().initialize(context.applicationContext, GetuiPushService::class.java)
        PushManager.getInstance().registerPushIntentService(context.applicationContext, GetuiIntentService::class.java)
    }

    /**
     * Stops push delivery, e.g. when the driver's session ends.
     */
    fun turnOffPush(context: Context) {
        // Here the caller's context is passed as given.
        PushManager.getInstance().turnOffPush(context)
    }
}
