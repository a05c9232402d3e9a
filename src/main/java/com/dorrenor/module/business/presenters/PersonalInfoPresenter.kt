/*
 * Fetches the driver's photo data of the given type and passes a non-null result to the
 * DriversPhotoCallback; null results and failures produce no callback at all.
 */
package com.dorrenor.module.business.presenters

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.module.basecommon.base.SkioActivity
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import com.dorrenor.module.business.view.callback.DriversPhotoCallback
import com.dorrenor.module.basecommon.SkioApi

class PersonalInfoPresenter(private val api: SkioApi) {

    /**
     * 获取司机资料
     */
    fun getDriversPhoto(activity: SkioActivity, imp: DriversPhotoCallback, type: String) {
        // As in the other presenters, a Robust patch that claims this method replaces its body.
        if (PatchProxy.proxy(arrayOf<Any>(activity, imp, type), this, changeQuickRedirect, false, 937, arrayOf<Class<*>>(SkioActivity::class.java, DriversPhotoCallback::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        api.getDriversPhoto(type).exec(activity,
                {
                    if (it != null) {
                        imp.showDriversPhoto(it)
                    }
                },
                {
                },
                {})
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
