package com.bralevex.library.log.system

import com.dorrenor.module.basecommon.service.GetCommonConfigIntentService

/**
 * The app-wide settings the V screens read from CommonCacheModel (register page address, support
 * phone, ...). refresh() fetches them from the server again, in the background.
 */
object SystemHelper {

    @JvmStatic
    fun refresh() {
        GetCommonConfigIntentService.enqueue()
    }
}
