package shared.lib.core.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import com.bralevex.library.appupdate.http.ApiManager
import com.bralevex.library.appupdate.http.response.UpgradeResponse
import com.bralevex.library.http.extens.execute
import com.dorrenor.module.common.utils.ToastUtils

/**
 * App update check of the S screens (the code names it UpdateManager / StartupChecker). It asks the
 * update API the same way the appupdate library does: type "0" for a check the user asked for
 * (softUpdate true), "1" for the silent check at start-up. When the server answers upgrade "1" a
 * dialog offers the download page; a forced update cannot be dismissed. Only a check the user asked
 * for reports "already latest" or a failure.
 */
class UpdateManager private constructor() {

    fun checkUpdate(softUpdate: Boolean, activity: Activity) {
        val type = if (softUpdate) "0" else "1"
        ApiManager.createUpdateApi().checkUpdate(type).execute(activity as? LifecycleOwner, { response ->
            if ("1" == response.upgrade) {
                showUpdateDialog(response, activity)
            } else if (softUpdate) {
                ToastUtils.show(activity, "目前APP是最新版本")
            }
        }, {
            if (softUpdate) ToastUtils.show(activity, "请稍后再试")
        })
    }

    /** The start-up form: `StartupChecker.getInstance().check(false, activity)`. */
    fun check(softUpdate: Boolean, activity: Activity) = checkUpdate(softUpdate, activity)

    private fun showUpdateDialog(response: UpgradeResponse, activity: Activity) {
        if (activity.isFinishing) return
        val builder = AlertDialog.Builder(activity)
            .setTitle(response.title ?: "发现新版本")
            .setMessage(response.desc ?: "")
            .setCancelable(!response.isForceUpdate)
            .setPositiveButton("立即更新") { _, _ ->
                val url = response.downloadUrl ?: response.webPage
                if (!url.isNullOrEmpty()) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        if (!response.isForceUpdate) builder.setNegativeButton("以后再说", null)
        builder.show()
    }

    companion object {
        private val sharedInstance: UpdateManager by lazy { UpdateManager() }

        @JvmStatic
        fun getInstance(): UpdateManager = sharedInstance
    }
}
