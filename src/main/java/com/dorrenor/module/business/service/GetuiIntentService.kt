/*
 * Handles callbacks from the push SDK: pass-through payloads become MessageEntity objects, and
 * each one may be spoken, posted on EventBus or shown as a system notification. Other callbacks
 * are only logged. onReceiveMessageData is the main path. It acknowledges the message, decodes the
 * JSON payload and fills the derived fields. It then chooses speech, in-app display and
 * notification from the entity's flags and the app's foreground state. onReceiveCommandResult
 * routes command results by action code to four logging helpers, which map result codes to string
 * resources, while notifyId rotates notification ids through a small fixed range.
 */
package com.dorrenor.module.business.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.BindAliasCmdMessage
import com.igexin.sdk.message.FeedbackCmdMessage
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.igexin.sdk.message.SetTagCmdMessage
import com.igexin.sdk.message.UnBindAliasCmdMessage
import com.dorrenor.module.business.model.entity.MessageEntity
import com.dorrenor.module.business.model.entity.MessageEntityJsonAdapter
import com.dorrenor.module.basecommon.entity.event.GetuiMessageEvent
import com.dorrenor.module.business.R
import com.dorrenor.module.business.broadcast.NotificationClickReceiver
import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.module.basecommon.entity.UserEntity
import com.bralevex.library.log.LogUtil
import com.bralevex.library.log.session.DriverSession
import com.dorrenor.module.ttsmodule.SpeechManager
import com.bralevex.library.util.app.ActivityLifecycleManager
import com.bralevex.library.util.json.MoshiFactory

import java.io.IOException

import org.greenrobot.eventbus.EventBus

class GetuiIntentService : GTIntentService() {

    companion object {
        private const val TAG = "GetuiIntentService"
        /**
         * Upper bound for notifyId, so ids run 1 to 10 and then wrap. An eleventh notification
         * reuses id 1 and replaces the first if it is still shown.
         */
        private var notifyIdLimit = 10
    }

    /**
     * Last notification id used. It is 0 before any notification, and showNotification increments
     * it before use. As an instance field it starts again at 0 in a new service instance.
     */
    private var notifyId = 0

    /**
     * The feedback receipt is sent before the payload is checked, so it goes out even for a null
     * or unparseable payload. Parse errors from fromJson are not caught here and propagate to the
     * caller.
     */
    @Throws(IOException::class)
    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {
        val appid = msg.appid
        val taskid = msg.taskId
        val messageid = msg.messageId
        val payload = msg.payload
        val pkgName = msg.pkgName
        val cid = msg.clientId
        // 第三方回执调用接口
        val result = PushManager.getInstance().sendFeedbackMessage(
            context,
            taskid,
            messageid,
            90001
        )
        // The boolean from sendFeedbackMessage is only logged; a failed receipt does not stop
        // processing.
        LogUtil.d(TAG, "call sendFeedbackMessage = " + if (result) "success" else "failed")
        LogUtil.d(
            TAG, """
     onReceiveMessageData -> appid = $appid
     taskid = $taskid
     messageid = $messageid
     pkg = $pkgName
     cid = $cid
     """.trimIndent()
        )

        // A null payload is only logged; nothing is spoken, posted or shown.
        if (payload == null) {
            LogUtil.e(TAG, "receiver payload = null")
        } else {
            val data = String(payload)
            LogUtil.d(TAG, "receiver payload = $data")
            // If fromJson returns null, the let block below is skipped and the message is dropped
            // after logging.
            val messageEntity = MessageEntityJsonAdapter(MoshiFactory.build()).fromJson(data)
            //全局通知事件
            messageEntity?.let {
                // Records whether speech was chosen. The value later travels in the notification
                // intent as KEY_MESSAGE_IS_SPEECH.
                var playing = false
                messageEntity.isPush = 1
                // id comes from messageNo when it is present; otherwise the current time in
                // milliseconds is used, so a message without a number gets a time-based id.
                messageEntity.id = messageEntity.messageNo?.toLong() ?: System.currentTimeMillis()
                messageEntity.time = messageEntity.messageTime ?: System.currentTimeMillis()
                // 在服务中且应用在前台（或无界面）时不播报
                if (messageEntity.broadcastFlag != null && 1 == messageEntity.broadcastFlag &&
                    !(DriverSession.instance.getWorkStatus() == UserEntity.WorkStatus.ON_SERVICE &&
                        (ActivityLifecycleManager.isForeground || ActivityLifecycleManager.activityStack.empty()))
                ) {
                    // Reached when broadcastFlag is 1, unless the work status is ON_SERVICE and
                    // the app is in the foreground or has no activities on its stack. Example:
                    // ON_SERVICE and backgrounded with activities open speaks. ON_SERVICE in the
                    // foreground stays silent. Any other status speaks whatever the app state.
                    // playing is set even when broadcastText is null and nothing is spoken.
                    playing = true
                    val broadcastText = messageEntity.broadcastText
                    if (broadcastText != null) {
                        SpeechManager.speak(broadcastText)
                    }
                }

                val showRegion = messageEntity.showRegion
                if (showRegion != null && 1 == showRegion) {
                    // The entity itself is posted on the default EventBus, whether or not the app
                    // is in the foreground. Any subscriber for MessageEntity receives it.
                    EventBus.getDefault().post(messageEntity)
                }
                // A notification is shown only when the app is not in the foreground. In the
                // foreground, the EventBus post above, when showRegion is 1, is the only visible
                // result.
                if (!ActivityLifecycleManager.isForeground) {
                    showNotification(messageEntity, playing)
                }
            }
        }
        LogUtil.d(TAG, "----------------------------------------------------------------------------------------------")
    }

    /**
     * Posts the client id wrapped in GetuiMessageEvent for any EventBus subscriber. It is logged
     * at error level.
     */
    override fun onReceiveClientId(context: Context, clientid: String) {
        LogUtil.e(TAG, "onReceiveClientId -> clientid = $clientid")
        EventBus.getDefault().post(GetuiMessageEvent(clientid))
    }

    /**
     * Online state is only logged; nothing else reacts to it.
     */
    override fun onReceiveOnlineState(context: Context, online: Boolean) {
        LogUtil.d(TAG, "onReceiveOnlineState -> " + if (online) "online" else "offline")
    }

    /**
     * Each action code is paired with the command subclass it is cast to. Actions not listed here
     * are only logged by the line above.
     */
    override fun onReceiveCommandResult(context: Context, cmdMessage: GTCmdMessage) {
        LogUtil.d(TAG, "onReceiveCommandResult -> $cmdMessage")
        val action = cmdMessage.action
        if (action == 10009) {
            logSetTagResult(cmdMessage as SetTagCmdMessage)
        } else if (action == 10010) {
            logBindAliasResult(cmdMessage as BindAliasCmdMessage)
        } else if (action == 10011) {
            logUnBindAliasResult(cmdMessage as UnBindAliasCmdMessage)
        } else if (action == 10006) {
            logFeedbackResult(cmdMessage as FeedbackCmdMessage)
        }
    }

    /**
     * Notification messages are shown by the SDK itself; this callback only logs their fields.
     */
    override fun onNotificationMessageArrived(context: Context, message: GTNotificationMessage) {
        val appid = message.appid
        val taskid = message.taskId
        val messageid = message.messageId
        val pkgName = message.pkgName
        val cid = message.clientId
        val title = message.title
        val content = message.content
        LogUtil.d(
            TAG, """
     onNotificationMessageArrived -> appid = $appid
     taskid = $taskid
     messageid = $messageid
     pkg = $pkgName
     cid = $cid
     title = $title
     content = $content
     """.trimIndent()
        )
    }

    /**
     * Clicks on SDK-shown notifications are only logged. They do not reach
     * NotificationClickReceiver, which handles the notifications built in showNotification.
     */
    override fun onNotificationMessageClicked(context: Context, message: GTNotificationMessage) {
        val appid = message.appid
        val taskid = message.taskId
        val messageid = message.messageId
        val pkgName = message.pkgName
        val cid = message.clientId
        val title = message.title
        val content = message.content
        LogUtil.d(
            TAG, """
     onNotificationMessageClicked -> appid = $appid
     taskid = $taskid
     messageid = $messageid
     pkg = $pkgName
     cid = $cid
     title = $title
     content = $content
     """.trimIndent()
        )
    }

    /**
     * The service pid is only logged.
     */
    override fun onReceiveServicePid(context: Context, pid: Int) {
        LogUtil.d(TAG, "onReceiveServicePid -> $pid")
    }

    /**
     * 处理接收SetTag的结果
     */
    private fun logSetTagResult(setTagCmdMsg: SetTagCmdMessage) {
        // The when below maps the code to a string resource. Any code not listed falls back to the
        // unknown-exception text.
        val sn = setTagCmdMsg.sn
        val code = setTagCmdMsg.code
        val result: Int
        result = when (Integer.valueOf(code)) {
            0 -> //设置标签成功
                R.string.add_tag_success
            20001 -> //设置标签失败, tag数量过大
                R.string.add_tag_error_count
            20002 -> //设置标签失败, 频率过快
                R.string.add_tag_error_frequency
            20003 -> //设置标签失败, 标签重复
                R.string.add_tag_error_repeat
            20004 -> //设置标签失败, 服务未绑定
                R.string.add_tag_error_unbind
            20005 -> //设置标签失败, 未知异常
                R.string.add_tag_unknown_exception
            20006 -> //设置标签失败, tag 为空
                R.string.add_tag_error_null
            20008 -> //设置标签失败, 还未登录成功
                R.string.add_tag_error_not_online
            20009 -> R.string.add_tag_error_black_list
            20010 -> R.string.add_tag_error_exceed
            else -> R.string.add_tag_unknown_exception
        }
        // The text is resolved from the service's own resources and used only in the log line.
        LogUtil.d(
            TAG,
            "settag result sn = " + sn + ", code = " + code + ", text = " + resources.getString(
                result
            )
        )
    }

    /**
     * 处理BindAlias的结果
     */
    private fun logBindAliasResult(bindAliasCmdMessage: BindAliasCmdMessage) {
        val sn = bindAliasCmdMessage.sn
        val code = bindAliasCmdMessage.code
        val result: Int
        // Code 0 means success, and codes 30001 to 30008 each have their own text. Code 30004 and
        // any unlisted code share the unknown-exception text.
        result = when (Integer.valueOf(code)) {
            0 -> R.string.bind_alias_success
            30001 -> R.string.bind_alias_error_frequency
            30002 -> R.string.bind_alias_error_param_error
            30003 -> R.string.bind_alias_error_request_filter
            30004 -> R.string.bind_alias_unknown_exception
            30005 -> R.string.bind_alias_error_cid_lost
            30006 -> R.string.bind_alias_error_connect_lost
            30007 -> R.string.bind_alias_error_alias_invalid
            30008 -> R.string.bind_alias_error_sn_invalid
            else -> R.string.bind_alias_unknown_exception
        }
        LogUtil.d(
            TAG,
            "bindAlias result sn = " + sn + ", code = " + code + ", text = " + resources.getString(
                result
            )
        )
    }

    /**
     * 处理unBindAlias的结果
     */
    private fun logUnBindAliasResult(unBindAliasCmdMessage: UnBindAliasCmdMessage) {
        val sn = unBindAliasCmdMessage.sn
        val code = unBindAliasCmdMessage.code
        val result: Int
        // Uses the same code table as bind alias, with the unbind resources.
        result = when (Integer.valueOf(code)) {
            0 -> R.string.unbind_alias_success
            30001 -> R.string.unbind_alias_error_frequency
            30002 -> R.string.unbind_alias_error_param_error
            30003 -> R.string.unbind_alias_error_request_filter
            30004 -> R.string.unbind_alias_unknown_exception
            30005 -> R.string.unbind_alias_error_cid_lost
            30006 -> R.string.unbind_alias_error_connect_lost
            30007 -> R.string.unbind_alias_error_alias_invalid
            30008 -> R.string.unbind_alias_error_sn_invalid
            else -> R.string.unbind_alias_unknown_exception
        }
        LogUtil.d(
            TAG,
            "unbindAlias result sn = " + sn + ", code = " + code + ", text = " + resources.getString(
                result
            )
        )
    }

    /**
     * 处理反馈回执的结果
     */
    private fun logFeedbackResult(feedbackCmdMessage: FeedbackCmdMessage) {
        // Reached for action 10006. The fields are only logged, under the onReceiveCommandResult
        // label.
        val appid = feedbackCmdMessage.appid
        val taskid = feedbackCmdMessage.taskId
        val actionid = feedbackCmdMessage.actionId
        val result = feedbackCmdMessage.result
        val timestamp = feedbackCmdMessage.timeStamp
        val cid = feedbackCmdMessage.clientId
        LogUtil.d(
            TAG, """
     onReceiveCommandResult -> appid = $appid
     taskid = $taskid
     actionid = $actionid
     result = $result
     cid = $cid
     timestamp = $timestamp
     """.trimIndent()
        )
    }

    private fun showNotification(messageEntity: MessageEntity, isPlay: Boolean) {
        // Uses the application context from BaseApplication rather than the service's own context.
        val context = BaseApplication.getAppContext()
        val title = messageEntity.title
        val msg = messageEntity.summary
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelName = context.getString(R.string.notification_channel_name_push)
        // Example: on the first call notifyId goes from 0 to 1. After the tenth it becomes 11,
        // which exceeds notifyIdLimit and resets to 1.
        notifyId++
        if (notifyId > notifyIdLimit) {
            notifyId = 1
        }
        // On Android O and later, notifications need a channel whose id matches the one given to
        // the builder below. Registering the same id on every call is permitted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "com.dorrenor.module.business_push",
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.importance = NotificationManager.IMPORTANCE_DEFAULT
            channel.enableVibration(true)
            channel.enableLights(true)
            notificationManager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(context, "com.dorrenor.module.business_push")
        // Lollipop and later use the status-bar icon tinted with colorAccent; older versions use
        // the launcher icon.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ic_statusbar_notification)
            builder.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorAccent
                )
            )
            builder.setVisibility(1)
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher)
        }
        builder.setContentTitle(title).setContentText(msg)
        // BigTextStyle shows the full summary when the notification is expanded, beyond the single
        // collapsed line from setContentText.
        val style = NotificationCompat.BigTextStyle()
        style.bigText(msg)
        builder.setStyle(style)
        builder.setTicker(title)
        builder.setDefaults(-1)
        builder.setPriority(0)
        // The notification is removed when the user taps it.
        builder.setAutoCancel(true)

        // A tap broadcasts to NotificationClickReceiver. The intent carries the entity
        // re-serialized as JSON, including the isPush, id and time set earlier, and the speech
        // flag.
        val intent = Intent(context, NotificationClickReceiver::class.java)
        intent.putExtra(
            "KEY_MESSAGE_PUSH",
            MessageEntityJsonAdapter(MoshiFactory.build()).toJson(messageEntity)
        )
        intent.putExtra("KEY_MESSAGE_IS_SPEECH", isPlay)
        // The request code changes between calls, so each notification keeps its own
        // PendingIntent. FLAG_UPDATE_CURRENT therefore does not overwrite the extras of an earlier
        // notification.
        builder.setContentIntent(
            PendingIntent.getBroadcast(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        val notification = builder.build()
        // Posting under an id that is already shown replaces that notification, which is how the
        // rotation above caps their number.
        notificationManager.notify(notifyId, notification)
    }
}
