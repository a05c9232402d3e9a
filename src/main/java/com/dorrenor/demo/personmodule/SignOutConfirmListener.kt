/*
 * Handles the sign-out confirm click by posting TokenExpiredEvent(false) on the default EventBus,
 * ignoring both arguments.
 */
package com.dorrenor.demo.personmodule

import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.widget.dialog.loading.SkioAlertDialog
import org.greenrobot.eventbus.EventBus

object SignOutConfirmListener : SkioAlertDialog.PositiveClickListener {
    override fun onClick(context: String?, dialog: SkioAlertDialog?) {
        EventBus.getDefault().post(TokenExpiredEvent(false))
    }
}
