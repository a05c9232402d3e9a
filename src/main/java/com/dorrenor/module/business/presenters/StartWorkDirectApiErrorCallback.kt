/*
 * Reacts to a SkioApiException only by setting CacheModel.instance.enabled back to true, and shows
 * nothing to the user.
 */
package com.dorrenor.module.business.presenters

import cn.dorrenor.library.http.entity.SkioApiException
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.module.basecommon.cache.CacheModel

/**
 * Declared as an object, so every caller shares this one instance and its single patch hook.
 */
object StartWorkDirectApiErrorCallback : (SkioApiException) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(e: SkioApiException) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 851, arrayOf<Class<*>>(SkioApiException::class.java), java.lang.Void.TYPE).isSupported) return
        CacheModel.instance.enabled = true
    }

}
