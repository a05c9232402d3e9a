/*
 * Reads device and app identity: an ID string from ANDROID_ID with a serial fallback, and this
 * app's version code and name from its own PackageInfo.
 */
package com.bralevex.library.util.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

@Suppress("unused", "DEPRECATION")
class DeviceUtil {
    companion object {
        @SuppressLint("HardwareIds")
        fun getDeviceId(context: Context): String {
            var deviceId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // TextUtils.isEmpty covers both null and an empty string, so either falls back to
            // Build.SERIAL.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Build.SERIAL
            }
            return deviceId
        }

        /**
         * 版本号值
         * @param context Context
         * @return Int
         */
        fun getVersionCode(context: Context): Int {
            // versionCode is the deprecated int form, which the DEPRECATION suppression on the
            // class covers.
            return context.packageManager.getPackageInfo(context.packageName, 0)
                .versionCode
        }

        /**
         * 获取版本号名
         * @param context Context
         * @return String
         */
        fun getVersionName(context: Context): String {
            // The !! throws when the package declares no versionName.
            return context.packageManager.getPackageInfo(context.packageName, 0)
                .versionName!!
        }
    }
}
