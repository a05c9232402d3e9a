/*
 * Handles a SkioApiException for MainActivity by setting CacheModel.instance.enabled back to true
 * and always showing a toast.
 */
package com.dorrenor.module.business.presenters

import android.text.TextUtils
import cn.dorrenor.library.http.entity.SkioApiException
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.business.ui.MainActivity
import com.dorrenor.module.common.utils.ToastUtils

class StopWorkApiErrorCallback(val activity: MainActivity) : (SkioApiException) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(e: SkioApiException) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 854, arrayOf<Class<*>>(SkioApiException::class.java), java.lang.Void.TYPE).isSupported) return
        CacheModel.instance.enabled = true
        // TextUtils.isEmpty is true for both null and an empty string, so either case falls back
        // to the fixed message and every error produces a toast, unlike StartWorkApiErrorCallback.
        val msg = e.msg
        ToastUtils.show(
            activity,
            if (TextUtils.isEmpty(msg)) "访问服务器失败" else msg,
            0
        )
    }
}
