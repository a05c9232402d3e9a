/*
 * Loads the driver profile through DriverInfoRepository and publishes the outcome as LiveData: on
 * success the user is stored in DriverSession and then posted to userInfo, while both error
 * callbacks post their message to errorMessage.
 */
package com.bralevex.library.log.driverinfo

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.dorrenor.module.basecommon.entity.UserEntity
import com.bralevex.library.baselibrary.http.LxHttpUtil.Companion.exec
import com.bralevex.library.log.session.DriverSession

class DriverInfoViewModel(private var registerRepository: DriverInfoRepository) : ViewModel() {

    val userInfo = MutableLiveData<UserEntity>()
    val errorMessage = MutableLiveData<String>()

    fun loadDriverInfo(lifecycleOwner: LifecycleOwner) {
        registerRepository.fetchDriverInfo().exec(lifecycleOwner, {
            // A null body skips the session save but is still posted, so userInfo observers can
            // receive null.
            if (it != null) {
                //save user info first
                DriverSession.instance.saveUser(it, false)
            }
            userInfo.value = it
        }, {
            errorMessage.value = it.msg
        }, {
            errorMessage.value = it.msg
        })
    }
}
