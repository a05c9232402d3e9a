/*
 * A Runnable that turns off a SwipeRefreshLayout's refresh spinner when run; OrderListActivity
 * posts it 500 ms after loading ends. When the Robust patch proxy reports run as supported, the
 * body is skipped.
 */
package com.dorrenor.module.business.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RefreshEndTask(
    private val layout: SwipeRefreshLayout
) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 1457, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        layout.isRefreshing = false
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
