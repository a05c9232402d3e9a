/*
 * Reads one manifest meta-data value through the application context, falling back to the caller's
 * default.
 */
package core.lib.shared.common.utils

import android.content.pm.PackageManager
import com.dorrenor.module.basecommon.base.BaseApplication

object CommonUtils {

    /** Value of the manifest meta-data entry [key], or [default] when absent. */
    @JvmStatic
    fun getAppMetaData(key: String, default: Any?): Any? {
        val context = BaseApplication.appContext ?: return default
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A missing bundle, a missing key or a stored null yields default, as does any failed
            // lookup.
            info.metaData?.get(key) ?: default
        } catch (e: Exception) {
            default
        }
    }
}
