/*
 * A Permission instance gathers permission names and one callback. request() reads both at the
 * moment it is called, so addPermissions and initPermissions must come first. The names still
 * missing travel with that callback into a RequestFragment. The fragment is added to the activity,
 * asks the system, reports once and then removes itself.
 */
package shared.core.framework.common.utils.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime-permission request: `Permission.with(activity).apply { addPermissions(...);
 * initPermissions(callback); request() }`. When everything is already granted the callback's
 * onGranted runs at once; otherwise the system dialog is shown through a headless fragment and the
 * callback gets onGranted only if every permission was granted, else onDenied.
 */
class Permission private constructor(private val activity: FragmentActivity) {

    /**
     * LinkedHashSet drops a name added twice and keeps insertion order, which is the order the
     * names are asked in.
     */
    private val permissions = LinkedHashSet<String>()
    /**
     * If initPermissions was never called this stays null, and request() still runs but reports no
     * result.
     */
    private var callback: PermissionCallback? = null

    fun addPermissions(vararg permission: String) {
        permissions.addAll(permission)
    }

    fun initPermissions(callback: PermissionCallback) {
        this.callback = callback
    }

    fun request() {
        // Only names not yet granted go on to the dialog. When every name is granted, no fragment
        // is created.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback?.onGranted()
            return
        }
        val fragment = RequestFragment()
        fragment.callback = callback
        fragment.permissions = missing.toTypedArray()
        // commitNow attaches the fragment before returning, so it has a host when start() calls
        // requestPermissions on the next line.
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        fragment.start()
    }

    class RequestFragment : Fragment() {
        var callback: PermissionCallback? = null
        var permissions: Array<String> = emptyArray()

        @Suppress("DEPRECATION")
        fun start() = requestPermissions(permissions, REQUEST_CODE)

        @Suppress("DEPRECATION")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            if (requestCode != REQUEST_CODE) return
            // An empty result array counts as denied, and so does any single refusal among the
            // results.
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (granted) callback?.onGranted() else callback?.onDenied()
            // The fragment removes itself after reporting, so a later request() adds a fresh one.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "shared.permission.request"
        private const val REQUEST_CODE = 0x5E

        /**
         * This is the only way to build a Permission, and each call starts with an empty name set.
         */
        @JvmStatic
        fun with(activity: FragmentActivity): Permission = Permission(activity)
    }
}
