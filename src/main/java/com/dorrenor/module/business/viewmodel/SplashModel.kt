package com.dorrenor.module.business.viewmodel

import app.base.core.api.SkioApi
import app.base.core.network.observer.RequestObserver
import com.dorrenor.module.business.service.GetCommonConfigIntentService
import d.m.a0
import d.m.o

class SplashModel(private val skioApi: SkioApi):a0() {
    fun getAppConfig(lifecycleOwner: o){
        // Only success is handled; both failure callbacks do nothing, so no error reaches the
        // caller.
        RequestObserver.observe(
                skioApi.getAppConfig(),
                lifecycleOwner,
                {
                    GetCommonConfigIntentService.saveConfig(it)
                },
                {
                },
                {
                })
    }
}
