/*
 * Requests the app configuration and hands a successful result to GetCommonConfigIntentService for
 * caching. Both failure callbacks are empty, so errors are ignored.
 */
package com.dorrenor.module.business.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.business.service.GetCommonConfigIntentService

class SplashModel(private val skioApi: SkioApi):ViewModel() {
    fun getAppConfig(lifecycleOwner: LifecycleOwner){
        skioApi.getAppConfig().exec(
                lifecycleOwner,
                {
                    // The result goes only to the service's cache and is never exposed through
                    // LiveData.
                    GetCommonConfigIntentService.cacheAppConfig(it)
                },
                {
                },
                {
                })
    }
}
