package shared.core.framework.common.utils.permission

/** Result of a [Permission] request: every permission granted, or at least one denied. */
abstract class PermissionCallback {
    abstract fun onGranted()
    /**
     * Also called when the dialog returns no results at all.
     */
    abstract fun onDenied()
}
