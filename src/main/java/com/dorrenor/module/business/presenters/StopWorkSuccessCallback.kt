/*
 * Runs when a CurrentOrder result arrives for MainActivity and performs four steps. It sets
 * CacheModel.instance.enabled back to true, speaks the str_stop_order string through
 * SpeechManager, records the OFFLINE work status in the cache and then refreshes the activity's
 * work button.
 */
package com.dorrenor.module.business.presenters

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.entity.UserEntity
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.MainActivity
import com.dorrenor.module.basecommon.response.driver.CurrentOrder
import com.dorrenor.module.ttsmodule.SpeechManager

class StopWorkSuccessCallback(val activity: MainActivity) : (CurrentOrder?) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(order: CurrentOrder?) {
        if (PatchProxy.proxy(arrayOf<Any?>(order), this, changeQuickRedirect, false, 852, arrayOf<Class<*>>(CurrentOrder::class.java), java.lang.Void.TYPE).isSupported) return
        CacheModel.instance.enabled = true
        SpeechManager.speak(BaseApplication.appContext.getString(R.string.str_stop_order))
        // workStatus is written before updateWorkButton is called, so the refresh runs only after
        // the cache already holds OFFLINE.state.
        CacheModel.instance.workStatus = UserEntity.WorkStatus.OFFLINE.state
        activity.updateWorkButton()
    }
}
