/*
 * Adapts an optional no-argument listener to a Kotlin function type: invoking it runs the
 * listener, or does nothing when it is null, unless the Robust patch proxy reports the call as
 * handled.
 */
package com.dorrenor.module.business.ui

import androidx.constraintlayout.widget.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class GroupClickLambda (
    private val group: Group,
    private val listener: (()-> Unit) ?
) : () -> Unit {
    override fun invoke() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1439, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        listener?.invoke()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
