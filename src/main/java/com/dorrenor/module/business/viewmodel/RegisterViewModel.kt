/*
 * Fetches the driver's user record through the repository and publishes it through LiveData. exec
 * binds the request to the given lifecycle owner and routes the outcome into one success callback
 * and two failure callbacks.
 */
package com.dorrenor.module.business.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.entity.UserEntity
import com.dorrenor.module.business.model.repository.RegisterRepository

class RegisterViewModel(private val registerRepository: RegisterRepository) :  ViewModel() {
    val driverInfo: MutableLiveData<UserEntity?> = MutableLiveData()
    val message: MutableLiveData<String> = MutableLiveData()
    fun getDriverInfo(lifecycleOwner: LifecycleOwner) {
        registerRepository.getDriverInfo().exec(
            lifecycleOwner,
            { response ->
                response?.let {
                    // Only a non-null user is cached, with false as the second argument to
                    // saveUser.
                    CacheModel.instance.saveUser(response, false)
                }
                // A null response is still posted, so driverInfo observers must handle null.
                driverInfo.value = response
            },
            {
                // Both failure callbacks put the error's msg into message.
                message.value = it.msg
            },
            {
                message.value = it.msg
            }
        )
    }
}
