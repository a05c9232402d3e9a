/*
 * Tracks pending permission requests and hands each one to PermissionActivity. requestPermission
 * collects the caller's callbacks in a ResultBuilder, stores it in the map under a fresh key, and
 * launches the activity with that key. When the activity reports back, onGranted or onDenied runs
 * the matching callback and removes the entry, so each callback fires at most once. Below API 23,
 * no activity is launched and the granted callback runs immediately.
 */
package com.bralevex.library.permission

import android.app.Activity
import java.util.concurrent.atomic.AtomicInteger
import android.os.Build
import androidx.annotation.Keep

@Keep
class PermissionManager private constructor() {
    @Keep
    companion object {
        val instance: PermissionManager by lazy {
            PermissionManager()
        }
    }

    /**
     * Maps each request key to its builder, holding it from the time of the request until its
     * result arrives.
     */
    private val map = HashMap<String, ResultBuilder>()

    private val requestCounter = AtomicInteger()

    internal fun onDenied(key: String, results: List<Pair<String, PermissionResultCode>>) {
        // Keys that are unknown or already handled are ignored.
        map[key]?.let {
            it.mDeniedAction?.invoke(results)
            map.remove(key)
        }
    }

    internal fun onGranted(key: String) {
        map[key]?.let {
            it.mGrantedAction?.invoke()
            map.remove(key)
        }
    }

    fun requestPermission(
        activity: Activity,
        permission: String,
        resultBuilder: ResultBuilder.() -> Unit
    ) {
        // Wraps the single permission into a one-element array.
        requestPermission(activity, arrayOf(permission), resultBuilder)
    }

    fun requestPermission(
        activity: Activity,
        permissions: Array<String>,
        resultBuilder: ResultBuilder.() -> Unit
    ) {
        val builder = ResultBuilder()
        // The caller's block only records callbacks; none of them runs yet.
        builder.resultBuilder()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The key pairs this request with its result; a running count keeps keys distinct
            // even for requests made in the same millisecond.
            val key = "${System.currentTimeMillis()}_${requestCounter.incrementAndGet()}"
            map[key] = builder
            PermissionActivity.launch(activity, key, permissions)
        } else {
            // Runtime permissions don't exist before API 23, so they are granted at install time
            builder.mGrantedAction?.invoke()
        }
    }

    /**
     * A later onGranted or onDenied call replaces the earlier action. An action left unset is
     * skipped when results arrive.
     */
    @Keep
    inner class ResultBuilder {
        internal var mGrantedAction: (() -> Unit)? = null
        internal var mDeniedAction: ((deniedList: List<Pair<String, PermissionResultCode>>) -> Unit)? =
            null

        fun onGranted(action: () -> Unit) {
            mGrantedAction = action
        }

        fun onDenied(action: (deniedList: List<Pair<String, PermissionResultCode>>) -> Unit) {
            mDeniedAction = action
        }
    }
}
