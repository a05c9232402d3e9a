/*
 * Handles a SkioHttpError for MainActivity by setting CacheModel.instance.enabled back to true and
 * always showing a toast built from e.msg.
 */
package com.dorrenor.module.business.presenters

import android.text.TextUtils
import cn.dorrenor.library.http.entity.SkioHttpError
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.business.ui.MainActivity
import com.dorrenor.module.common.utils.ToastUtils

class StopWorkErrorCallback(val activity: MainActivity) : (SkioHttpError) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(e: SkioHttpError) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 853, arrayOf<Class<*>>(SkioHttpError::class.java), java.lang.Void.TYPE).isSupported) return
        CacheModel.instance.enabled = true
        // Uses e.msg rather than the wrapped throwable; a null or empty message, both of which
        // TextUtils.isEmpty accepts, is replaced by the fixed fallback text, so a toast always
        // appears.
        val msg = e.msg
        ToastUtils.show(
            activity,
            if (TextUtils.isEmpty(msg)) "访问服务器失败" else msg,
            0
        )
    }
}
