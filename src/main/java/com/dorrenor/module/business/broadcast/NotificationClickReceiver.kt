package com.dorrenor.module.business.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorrenor.module.business.ui.MainActivity

/**
 * Tap on a push notification (GetuiIntentService.showNotification): opens the main screen with the
 * notification's extras (KEY_MESSAGE_PUSH, KEY_MESSAGE_IS_SPEECH); MainActivity handles the message
 * in handlePushMessage.
 */
class NotificationClickReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val main = Intent(context, MainActivity::class.java)
        intent.extras?.let { main.putExtras(it) }
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(main)
    }
}
