/*
 * Activity that asks the user to exempt the app from battery optimization. It does this by sending
 * a request through BatteryUtil and then reading the outcome in onActivityResult, matching it by
 * requestCode. On approval it closes. On refusal it shows a dialog that cannot be cancelled, and
 * that dialog sends the same request again, so the screen stays open until the request succeeds or
 * BatteryUtil returns false.
 */
package com.dorrenor.module.business.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.bralevex.library.util.device.BatteryUtil

/**请求忽略电池优化的页面*/
class CheckIgnoreBatteryActivity : Activity() {

    /**
     * The same value is passed to every request and checked in onActivityResult, so results from
     * other requests are ignored.
     */
    private val requestCode = 123

    companion object Launcher {
        fun launch(activity: Activity) {
            val intent = Intent(activity, CheckIgnoreBatteryActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // 用户同意忽略电池优化
                finish()

            } else {
                // 用户拒绝忽略电池优化
                showBatterySettingsDialog()
            }
        }
    }

    /**
     * The request starts as soon as the activity is created. A false return closes the page at
     * once, without any dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = BatteryUtil.requestIgnoreBatteryOptimizations(this, requestCode)
        if (!request) {
            finish()
        }
    }

    private fun showBatterySettingsDialog() {
        AlertDialog.Builder(this)
            .setMessage("请给与权限，否则会影响派单")
            .setPositiveButton("设置") { dialog, which ->
                if (!BatteryUtil.requestIgnoreBatteryOptimizations(this, requestCode)) {
                    finish()
                }
            }
            .setCancelable(false)

            .show()
    }
}
