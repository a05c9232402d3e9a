package com.dorrenor.module.business.viewmodel

import app.base.core.data.repository.register.RegisterRepository
import app.base.core.network.observer.RequestObserver
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.entity.UserEntity
import d.m.a0
import d.m.o
import d.m.t

class RegisterViewModel(private val registerRepository: RegisterRepository) :  a0() {
    val driverInfo: t<UserEntity?> = t()
    val message: t<String> = t()
    fun getDriverInfo(lifecycleOwner: o) {
        RequestObserver.observe(
            registerRepository.getDriverInfo(),
            lifecycleOwner,
            { response ->
                response?.let {
                    // Only a non-null response is cached, but driverInfo below is updated with
                    // null as well.
                    CacheModel.getInstance().saveUser(response, false)
                }
                driverInfo.a(response)
            },
            {
                // Both failure callbacks report through message with the same text.
                message.a(it.getMsg())
            },
            {
                message.a(it.getMsg())
            }
        )
    }
}
