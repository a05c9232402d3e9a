/*
 * Runs startup permission requests for an activity, and then speech setup. requestPermissions asks
 * for three permissions. On grant it checks battery optimization and then starts TTS; on denial it
 * shows a toast and still starts TTS, so TTS setup follows either outcome. requestAudioPermission
 * runs the caller's work only once recording is granted, and otherwise shows a settings dialog.
 * TTS setup runs in this object's own scope, a SupervisorJob on the main dispatcher, with its
 * reads moved to IO.
 */
package com.bralevex.library.log.nav

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import com.dorrenor.module.business.ui.CheckIgnoreBatteryActivity
import com.bralevex.library.baselibrary.cache.BuildInfoCacheModel
import com.bralevex.library.log.LogUtil
import com.dorrenor.module.common.utils.ToastUtils
import com.dorrenor.module.business.ui.MainActivity
import com.bralevex.library.permission.PermissionManager
import com.bralevex.library.tts.SpeechManager
import com.bralevex.library.tts.config.TtsConfig
import com.bralevex.library.util.device.BatteryUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

object PermissionStartup: CoroutineScope {
    private val TAG = "MainActivity"
    /**
     * With a SupervisorJob, a failing TTS coroutine does not cancel the others. Nothing in this
     * object cancels the job.
     */
    private val scope = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = scope + Dispatchers.Main

    fun requestPermissions(activity: Activity) {
        LogUtil.i(TAG, "reqPermission")
        val permissions = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )

        PermissionManager.instance
            .requestPermission(activity, permissions) {
                // Battery check comes first, then TTS setup, both only after every requested
                // permission is granted.
                onGranted {
                    checkBatteryOptimization(activity)
                    initTts(activity)
                }
                onDenied {
                    ToastUtils.show(
                        activity,
                        "请开启相关权限，否则功能无法正常使用"
                    )
                    // TTS is still set up after denial, so speech setup does not depend on these
                    // permissions.
                    initTts(activity)
                }
            }
    }

    fun requestAudioPermission(activity: Activity, startWork: () -> Unit) {
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        PermissionManager.instance.requestPermission(activity, permissions) {
            onGranted {
                // startWork is called only here. After a denial this code never calls it, even if
                // the user later grants the permission in settings.
                startWork()
            }
            onDenied {
                AlertDialog.Builder(activity)
                    .setMessage("为保证行程中司乘安全，请开启录音权限。")
                    .setPositiveButton("去设置") { dialog, _ ->
                        MainActivity.openAppSettings(activity)
                        // The settings screen is opened before the dialog is dismissed.
                        dialog.dismiss()
                    }
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                    .create()
                    .show()
            }
        }
    }

    private fun checkBatteryOptimization(activity: Activity) {
        // CheckIgnoreBatteryActivity is launched only when the app is not already exempt from
        // battery optimizations.
        if (!BatteryUtil.isIgnoringBatteryOptimizations(activity)) {
            CheckIgnoreBatteryActivity.launch(
                activity
            )
        }
    }

    private fun initTts(activity: Activity) {
        launch (coroutineContext){
            // The four build-info reads and SpeechManager.init run on the IO dispatcher, off the
            // main thread.
            withContext(Dispatchers.IO) {
                val ttsAppId = BuildInfoCacheModel.getInstance().getBuildInfo("TTS_APP_ID")
                val ttsAppKey = BuildInfoCacheModel.getInstance().getBuildInfo("TTS_APP_KEY")
                val ttsAppSecret = BuildInfoCacheModel.getInstance().getBuildInfo("TTS_APP_SECRET")
                val ttsSn = BuildInfoCacheModel.getInstance().getBuildInfo("TTS_SN")
                val config = TtsConfig(
                    ttsAppId,
                    ttsAppKey,
                    ttsAppSecret,
                    ttsSn,
                    debugMode = false
                )
                // Whenever SpeechManager calls this callback, initTts runs again. That starts a
                // new coroutine that rereads all four values and rebuilds the config.
                SpeechManager.init(activity, config) {
                    initTts(activity)
                }
            }
        }
    }
}
