/*
 * Checks a fetched user's audit status and either signals token expiry or stores the user and
 * shows its audit status. A null user is ignored.
 */
package com.bralevex.library.log.main

import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.module.business.ui.activity.main.MainActivity
import com.dorrenor.module.basecommon.entity.UserEntity
import com.bralevex.library.log.session.DriverSession
import org.greenrobot.eventbus.EventBus

class UserAuthChecker(private val activity: MainActivity) : (UserEntity?) -> Unit {
    override fun invoke(userEntity: UserEntity?) {
        userEntity?.let {
            val status = userEntity.auditStatus
            // Processing, failed and unauthenticated states post TokenExpiredEvent(false) and
            // return early, so such a user is never saved.
            if (status == UserEntity.AuthStatus.AUTH_PROCESSING.state
                || status == UserEntity.AuthStatus.AUTH_FAIL.state
                || status == UserEntity.AuthStatus.NO_AUTH.state
            ) {
                EventBus.getDefault().post(
                    TokenExpiredEvent(
                        false
                    )
                )
                return
            }
            // Saves the user first, so the activity shows what the session returns after saving.
            DriverSession.instance.saveUser2(userEntity, false)
            activity.showAuditStatus(DriverSession.instance.getUser2())
        }
    }
}
