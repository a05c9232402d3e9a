/*
 * Reacts to a SkioHttpError only by setting CacheModel.instance.enabled back to true, with no
 * message shown.
 */
package com.dorrenor.module.business.presenters

import cn.dorrenor.library.http.entity.SkioHttpError
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.module.basecommon.cache.CacheModel

/**
 * Declared as an object, so every caller shares this single instance and its changeQuickRedirect
 * hook.
 */
object StartWorkDirectErrorCallback : (SkioHttpError) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(e: SkioHttpError) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 850, arrayOf<Class<*>>(SkioHttpError::class.java), java.lang.Void.TYPE).isSupported) return
        CacheModel.instance.enabled = true
    }

}
