/*
 * Receives push messages posted on EventBus and dispatches them by their numeric type on the main
 * thread. register subscribes the singleton only if it is not yet registered, and unregister
 * removes it, so onMsgReceived fires only between those calls. Message bodies are decoded from
 * JSON with Moshi adapters. Several branches forward a decoded event back onto EventBus through
 * postEvent. The new-order branch starts the order service, speaks a summary, and then shows
 * either a notification or a dialog, depending on whether the app is in the foreground.
 * cancelOrderNotification removes that notification using the same id that showOrderNotification
 * posts it under.
 */
package com.bralevex.library.log.push

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dorrenor.module.basecommon.entity.HotFixEntity
import com.dorrenor.module.basecommon.entity.HotFixEntityJsonAdapter
import com.dorrenor.module.basecommon.entity.PushMsgEntity
import com.dorrenor.module.business.model.entity.TokenExpiredEntityJsonAdapter
import com.dorrenor.module.basecommon.event.ConfigEvent
import com.dorrenor.module.basecommon.event.MessageEvent
import com.dorrenor.module.business.model.entity.event.OrderCancelledEventJsonAdapter
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.module.basecommon.response.order.OrderEntity
import com.dorrenor.module.basecommon.response.order.OrderEntityJsonAdapter
import com.dorrenor.module.basecommon.service.IOrderService
import com.dorrenor.module.basecommon.tcp.TcpMsgBuilder
import com.dorrenor.module.basecommon.tcp.TcpUtil
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.MainActivity
import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.module.basecommon.entity.UserEntity
import com.bralevex.library.baselibrary.utils.RouterUtil
import com.bralevex.library.log.format.toKilometers
import com.alibaba.android.arouter.launcher.ARouter
import com.bralevex.library.log.session.DriverSession
import com.dorrenor.module.ttsmodule.SpeechManager
import com.bralevex.library.util.app.ActivityLifecycleManager
import com.bralevex.library.util.json.MoshiFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object PushMessageHandler {

    fun unregister() {
        EventBus.getDefault().unregister(this)
    }

    fun register() {
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * MAIN delivery puts the handler on the Android main thread, which the dialog, activity-stack
     * and notification work below relies on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgReceived(entity: PushMsgEntity) {
        // Types -101 to -106 and -999 are handled; any other type is ignored.
        when (entity.type) {
            -101 -> { // 派单消息（TCP）
                //司机离线，则什么都不做
                if (DriverSession.instance.getWorkStatus() != UserEntity.WorkStatus.ONLINE)
                    return
                // Only the decoded orderNo is used. A body that decodes to null sends nothing, and
                // malformed JSON is not caught in this branch, unlike in -102.
                val order = OrderEntityJsonAdapter(MoshiFactory.build()).fromJson(entity.body)
                order?.let {
                    TcpUtil.instance.sendMsg(TcpMsgBuilder.buildOrderNoMsg(order.orderNo))
                }
            }
            -102 -> { // 新订单消息
                // Any Exception in this branch, including a JSON parse failure, ends handling
                // silently. Steps already done, such as starting the service or speaking, are not
                // undone.
                try {
                    val order = OrderEntityJsonAdapter(MoshiFactory.build()).fromJson(entity.body)
                    order ?: return
                    // Orders whose driverNo differs from the current user's uid are ignored.
                    if (order.driverNo != DriverSession.instance.getUser().uid) return
                    //收到自己正在接受的订单，则直接忽略
                    DriverSession.instance.getCurrentOrder().let {
                        if (it != null && it.orderNo == order.orderNo) return
                    }
                    // The service starts and the speech plays before the foreground check, so both
                    // happen whether a notification or a dialog follows.
                    DriverSession.instance.startService(order)
                    // A null distance stays null on its way into toKilometers.
                    val orderDistance = toKilometers(order.distance?.toBigDecimal())
                    val string = BaseApplication.appContext.getString(R.string.placeholder_new_order, orderDistance, order.startAddr, order.endAddr)
                    SpeechManager.speak(string)
                    // When the app is not in the foreground, only the notification is shown and no
                    // dialog is opened.
                    if (!ActivityLifecycleManager.isForeground) {
                        showOrderNotification(order)
                        return
                    }
                    //获取最后一个Activity
                    val lastActivity = ActivityLifecycleManager.activityStack.peek() as Activity?
                    //当前不在订单操作页面时，在栈顶页面弹出派单框
                    if (lastActivity?.javaClass?.canonicalName ?: "" != RouterUtil.getPostcard("/order/operation").destination.canonicalName) {
                        // This is reached when the top activity is not the class registered for
                        // /order/operation, or when the stack is empty, since null compares as an
                        // empty name. In that case the dialog opens over the top activity with no
                        // dismiss listener. On the operation page itself, the dialog gets
                        // OrderDismissListener instead.
                        val lastActivity = ActivityLifecycleManager.activityStack.peek() as Activity?
                        lastActivity?.let { showOrderDialog(it, order) }
                        return
                    }
                    lastActivity?.let {
                        //弹框关闭后，结束订单页面
                        showOrderDialog(it, order, OrderDismissListener(it))
                    }
                } catch (t: Exception) {
                    return
                }
            }
            -103 -> { // Message
                // The raw body string is wrapped in MessageEvent without parsing.
                postEvent(MessageEvent(entity.body))
            }

            -104 -> { // 订单取消
                // A body that decodes to null posts nothing, through postEvent.
                postEvent(OrderCancelledEventJsonAdapter(MoshiFactory.build()).fromJson(entity.body))
            }

            -105 -> { // 票据过期或无效
                // The expiry event is posted only when the message's token equals the current
                // user's token; a message carrying any other token is ignored.
                TokenExpiredEntityJsonAdapter(MoshiFactory.build())
                    .fromJson(entity.body)?.apply {
                        // 判断token
                        if (token == DriverSession.instance.getUser().token) {
                            postEvent(TokenExpiredEvent(true, msg))
                        }
                    }
            }
            -106 -> {
                // The completion listener stops and releases the player after the sound ends.
                // ConfigEvent is posted right away, without waiting for playback.
                val player = MediaPlayer.create(BaseApplication.appContext, R.raw.audio_wallet_received).apply {
                    start()
                    setOnCompletionListener(PlayerCompletionListener(this))
                }
                postEvent(ConfigEvent())
            }
            -999 -> {
                // The decoded entity, possibly null, is passed to handleHotFix.
                HotFixEntityJsonAdapter(MoshiFactory.build()).fromJson(entity.body).also {
                    handleHotFix(it)
                }
            }
        }

    }

    /**
     * 弹出派单确认弹框
     */
    private fun showOrderDialog(activity: Activity, orderEntity: OrderEntity, dismissListener: DialogInterface.OnDismissListener? = null) {
        // IOrderService is looked up through ARouter and builds the dialog. The listener is set
        // before show, and a null listener leaves no dismiss callback.
        ARouter.getInstance()
            .navigation(IOrderService::class.java)
            .createOrderDialog(activity, orderEntity)
            .apply {
                setOnDismissListener(dismissListener)
                show()
            }
    }

    private fun handleHotFix(entity: HotFixEntity?) {
    }

    /**
     * 派单提醒通知
     */
    private fun showOrderNotification(orderEntity: OrderEntity) {
        val context = BaseApplication.appContext
        val orderDistance = toKilometers(orderEntity.distance?.toBigDecimal())
        // The text is the same as the one spoken in the -102 branch.
        val string = BaseApplication.appContext.getString(R.string.placeholder_new_order, orderDistance, orderEntity.startAddr, orderEntity.endAddr)
        val manager = context.getSystemService("notification") as NotificationManager
        val channelName = context.getString(R.string.notification_channel_name_order)
        val CHANNEL_ORDER_ID = "com.dorrenor.module.business_order"
        // The notification id is derived from the channel id's hashCode, and
        // cancelOrderNotification repeats this derivation. Both strings must stay identical for
        // the cancel to hit this notification.
        val notifyId = CHANNEL_ORDER_ID.hashCode()

        // 注册通道，仅限Android O及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Once a channel exists, the system keeps its importance, vibration and light
            // settings, so changes here apply only to a channel that is not yet created.
            val channel = NotificationChannel(CHANNEL_ORDER_ID, channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.importance = NotificationManager.IMPORTANCE_HIGH
            channel.enableVibration(true)
            channel.enableLights(true)
            manager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(context, CHANNEL_ORDER_ID)
        val smallIcon: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, status bar icons are drawn as silhouettes, so a dedicated icon
            // tinted with colorAccent is used; older versions fall back to the launcher icon.
            smallIcon = R.drawable.ic_statusbar_notification
            builder.setColor(ContextCompat.getColor(context, R.color.colorAccent))
            builder.setVisibility(1)
        } else {
            smallIcon = R.mipmap.ic_launcher
        }
        val title = "您有新的订单!"
        val text = string
        builder.setSmallIcon(smallIcon)
        builder.setContentTitle(title)
        builder.setContentText(text)
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
        builder.setTicker(title)
        builder.setDefaults(-1)
        builder.setPriority(2)
        // Auto-cancel removes the notification when its content intent is tapped.
        builder.setAutoCancel(true)

        val mainIntent = Intent(context, MainActivity::class.java)
        // The whole order travels as an extra, so OrderEntity must be a type that putExtra
        // accepts, such as Serializable or Parcelable.
        mainIntent.putExtra("KEY_ORDER_ACCEPT", orderEntity)
        // Both PendingIntents use request code 0 with FLAG_UPDATE_CURRENT. Their target components
        // differ, so they stay separate, and each newer order overwrites the extras of the
        // matching pending intent.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT))

        val operationIntent = Intent(context, RouterUtil.getPostcard("/order/operation").destination)
        operationIntent.putExtra("ORDER_NO_EXTRA", orderEntity.orderNo)
        builder.setFullScreenIntent(PendingIntent.getActivity(context, 0, operationIntent, PendingIntent.FLAG_UPDATE_CURRENT), true)
        // With a fixed id, a newer order notification replaces the previous one instead of
        // stacking.
        manager.notify(notifyId, builder.build())
    }

    /**
     * 取消通知
     */
    fun cancelOrderNotification() {
        val context = BaseApplication.appContext
        val manager = context.getSystemService("notification") as NotificationManager
        val CHANNEL_ORDER_ID = "com.dorrenor.module.business_order"
        val notifyId = CHANNEL_ORDER_ID.hashCode()
        // Cancelling an id with no live notification does nothing.
        manager.cancel(notifyId)
    }

    /**
     * 发送事件
     * @param event
     */
    private fun postEvent(event: Any?) {
        // Null events, e.g. a body that decodes to null, are dropped instead of being posted.
        event?.let { EventBus.getDefault().post(it) }
    }
}
