package shared.core.device

import android.content.Context
import android.os.Build
import java.io.File

/**
 * Device integrity checks run from the main screen: root (su binary), Xposed hooks and an emulator.
 * Results only feed the flags in CacheModel and the report; nothing is blocked.
 */
object DeviceCheck {

    /**
     * Only these fixed paths are checked, and only for existence; a su binary anywhere else is not
     * found.
     */
    private val SU_PATHS = arrayOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su", "/data/local/bin/su"
    )

    /** True when the device is rooted: a su binary is present or the build is signed with test keys. */
    @JvmStatic
    fun isVerified(context: Context): Boolean {
        // A null Build.TAGS does not compare equal to true, so it falls through to the su file
        // check.
        if (Build.TAGS?.contains("test-keys") == true) return true
        return SU_PATHS.any { File(it).exists() }
    }

    /** True when the Xposed framework is loaded in this process. */
    @JvmStatic
    fun isReady(): Boolean = try {
        // The class is only looked up by name. Any Throwable, not just ClassNotFoundException,
        // yields false.
        Class.forName("de.robv.android.xposed.XposedBridge")
        true
    } catch (e: Throwable) {
        false
    }

    /** Checks for an emulator and hands the result (true = emulator) to [callback]. */
    @JvmStatic
    fun start(context: Context, callback: (Boolean) -> Unit) {
        // Null Build fields become empty strings, which match none of the tests below.
        val fingerprint = Build.FINGERPRINT ?: ""
        val emulator = fingerprint.startsWith("generic") ||
            fingerprint.contains("emulator") ||
            (Build.MODEL ?: "").contains("Emulator") ||
            (Build.MODEL ?: "").contains("Android SDK built for") ||
            (Build.HARDWARE ?: "").contains("goldfish") ||
            (Build.HARDWARE ?: "").contains("ranchu") ||
            (Build.PRODUCT ?: "").contains("sdk")
        // Runs synchronously on the caller's thread before start returns.
        callback(emulator)
    }
}
