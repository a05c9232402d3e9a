package com.bralevex.library.pushservice

import android.content.Context
import com.igexin.sdk.PushManager

/**
 * The app's GeTui push switch.
 */
object AppPushManager {

    /**
     * Stops push delivery, e.g. when the driver's session ends.
     */
    fun turnOffPush(context: Context) {
        PushManager.getInstance().turnOffPush(context)
    }
}
