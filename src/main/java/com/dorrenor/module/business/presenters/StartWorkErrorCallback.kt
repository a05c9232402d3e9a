/*
 * Handles a SkioHttpError for MainActivity. It sets CacheModel.instance.enabled back to true and,
 * when the error carries a throwable, toasts the text that SkioHttpUtil.filterExceptionMsg derives
 * from it.
 */
package com.dorrenor.module.business.presenters

import cn.dorrenor.library.http.entity.SkioHttpError
import cn.dorrenor.library.http.util.SkioHttpUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.business.ui.MainActivity
import com.dorrenor.module.common.utils.ToastUtils

class StartWorkErrorCallback(val activity: MainActivity) : (SkioHttpError) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(e: SkioHttpError) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 847, arrayOf<Class<*>>(SkioHttpError::class.java), java.lang.Void.TYPE).isSupported) return
        CacheModel.instance.enabled = true
        // e.msg is not read here; an error without a throwable re-enables the flag but shows no
        // toast.
        e.t?.let {
            ToastUtils.show(activity, SkioHttpUtil.filterExceptionMsg(it), 0)
        }
    }
}
