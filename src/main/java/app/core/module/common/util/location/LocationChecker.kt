package app.core.module.common.util.location

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/** Opens the system location settings page; false when no such page can be opened. */
class LocationChecker {

    fun openLocationSettings(activity: Activity): Boolean = try {
        // startActivity throws when no activity handles the intent; that is reported as false.
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        true
    } catch (e: Exception) {
        false
    }
}
