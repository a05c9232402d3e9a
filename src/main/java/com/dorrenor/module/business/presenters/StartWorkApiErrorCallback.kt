/*
 * Handles a SkioApiException for MainActivity. It first sets CacheModel.instance.enabled back to
 * true, then either posts a TokenExpiredEvent on the default EventBus or toasts the server
 * message.
 */
package com.dorrenor.module.business.presenters

import cn.dorrenor.library.http.entity.SkioApiException
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.module.business.ui.MainActivity
import org.greenrobot.eventbus.EventBus
import com.dorrenor.module.common.utils.ToastUtils

class StartWorkApiErrorCallback(val activity: MainActivity) : (SkioApiException) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(e: SkioApiException) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 848, arrayOf<Class<*>>(SkioApiException::class.java), java.lang.Void.TYPE).isSupported) return
        CacheModel.instance.enabled = true
        // Code 999 only posts the event and shows no toast; any other code toasts e.msg, and a
        // null or empty message shows nothing at all.
        if (e.code == 999) {
            EventBus.getDefault().post(TokenExpiredEvent())
        } else if (e.msg != null && e.msg!!.length != 0) {
            ToastUtils.show(activity, e.msg, 0)
        }
    }
}
