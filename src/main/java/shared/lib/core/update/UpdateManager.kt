package shared.lib.core.update

import androidx.appcompat.app.AppCompatActivity
import com.bralevex.library.appupdate.AppUpdate

/**
 * App update check of the S screens (the code names it UpdateManager / StartupChecker): the
 * appupdate library's check (AppUpdate), type "0" for a check the user asked for (softUpdate true),
 * "1" for the silent check at start-up. Its dialog downloads the new APK and starts the installer;
 * only a check the user asked for reports "already latest" or a failure.
 */
class UpdateManager private constructor() {

    fun checkUpdate(softUpdate: Boolean, activity: AppCompatActivity) {
        // Dialog, download, install and messages all belong to the library; this only forwards the
        // flag.
        AppUpdate.instance().checkUpdate(activity, softUpdate)
    }

    /** The start-up form: `StartupChecker.getInstance().check(false, activity)`. */
    fun check(softUpdate: Boolean, activity: AppCompatActivity) = checkUpdate(softUpdate, activity)

    companion object {
        // The lazy delegate is synchronized by default, so concurrent first calls still share one
        // instance.
        private val sharedInstance: UpdateManager by lazy { UpdateManager() }

        @JvmStatic
        fun getInstance(): UpdateManager = sharedInstance
    }
}
