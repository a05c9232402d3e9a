package com.bralevex.library.log.driverinfo

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.e0
import androidx.lifecycle.x
import com.bralevex.library.baselibrary.entity.UserEntity
import com.bralevex.library.baselibrary.http.LxHttpUtil
import com.bralevex.library.log.session.DriverSession

class DriverInfoViewModel(private var registerRepository: DriverInfoRepository) : e0() {

    val userInfo = x<UserEntity>()
    val errorMessage = x<String>()

    /**
     * Success saves the user to DriverSession before publishing it, so observers of userInfo read
     * a session that already holds it.
     */
    fun loadDriverInfo(lifecycleOwner: LifecycleOwner) {
        LxHttpUtil.exec(registerRepository.fetchDriverInfo(), lifecycleOwner, {
            // A null result skips the save but is still posted to userInfo.
            if (it != null) {
                //save user info first
                DriverSession.session.saveUser2(it, false)
            }
            userInfo.a(it)
        }, {
            // Both failure callbacks post only the message, so observers cannot tell the two
            // failure kinds apart.
            errorMessage.a(it.msg)
        }, {
            errorMessage.a(it.msg)
        })
    }
}
