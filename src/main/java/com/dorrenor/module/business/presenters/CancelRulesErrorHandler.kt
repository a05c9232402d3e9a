/*
 * Turns a failed cancel-rules request into a showCancelRule(false, null, msg) call on the order
 * detail screen; a null activity makes it a no-op.
 */
package com.dorrenor.module.business.presenters

import cn.dorrenor.library.http.entity.SkioApiException
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.ordermodule.OrderDetailActivity

class CancelRulesErrorHandler(private val activity: OrderDetailActivity?) : (SkioApiException) -> Unit {
    override fun invoke(e: SkioApiException) {
        // When an installed Robust patch claims this method, PatchProxy runs it and the body below
        // is skipped.
        if (PatchProxy.proxy(arrayOf<Any>(e), this, changeQuickRedirect, false, 886, arrayOf<Class<*>>(SkioApiException::class.java), Void.TYPE).isSupported) {
            return
        }
        activity?.showCancelRule(false, null, e.msg)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
