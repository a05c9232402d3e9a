/*
 * Receives EventBus events on the main thread and handles three kinds. A module event triggers a
 * forced update check on the foreground SkioActivity. A report event posts the reported URL for an
 * order. A token-expired event ends the logged-in session: notifications are cancelled, the
 * session is reset and push is turned off. The user is then sent to the mobile login route, either
 * directly or after a dialog that cannot be cancelled.
 */
package com.bralevex.library.log.main

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.ArrayMap
import com.dorrenor.module.basecommon.event.ModuleEvent
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.bralevex.library.appupdate.AppUpdate
import com.dorrenor.module.basecommon.base.BaseApplication
import com.bralevex.library.baselibrary.base.SkioActivity
import com.bralevex.library.baselibrary.http.RequestUtil.Companion.toRequestBody
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.log.LogUtil
import com.bralevex.library.log.session.DriverSession
import com.bralevex.library.pushservice.AppPushManager
import com.dorrenor.module.rpc.event.ReportEvent
import com.bralevex.library.recoder.http.ApiManager
import com.bralevex.library.util.app.ActivityLifecycleManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object EventsHandler {

    private var TAG = "EventsHandler"
    /**
     * 监听升级
     */
    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    fun onForceUpdateEvent(event: ModuleEvent?) {
        LogUtil.i(TAG, "onForceUpdateEvent")
        // The update check runs only when the app is in the foreground and the top activity is a
        // SkioActivity; otherwise the event has no effect.
        if (ActivityLifecycleManager.isForeground) {
            if (ActivityLifecycleManager.foregroundActivity !== null) {
                val activity = ActivityLifecycleManager.foregroundActivity
                if (activity is SkioActivity) {
                    AppUpdate.instance().checkUpdate(activity, true)
                }
            }
        }
    }

    /**
     * 监听资源上报事件
     */
    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    fun onReportEvent(event: ReportEvent) {
        LogUtil.i(TAG, "onReportEvent,url ={},orderId={} ", event.url(), event.orderId())
        val api = ApiManager.INSTANCE.createReportApi()
        val map = ArrayMap<String, String>()
        // The URL goes in the request body under the key "tape", and the order id is passed as a
        // separate argument. The response and both error kinds are only logged.
        map["tape"] = event.url()
        val body = map.toRequestBody()
        api!!.reportUrl(event.orderId(), body).exec(null, { uploadResponse ->
            LogUtil.i(TAG, "onReportEvent$uploadResponse")
        }, { httpError ->
            LogUtil.i(TAG, "httpError:" + httpError.msg)
        }, { apiError -> LogUtil.i(TAG, "apiError:" + apiError.msg) })
    }


    /**
     * 监听用户被踢、token过期事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenExpired(event: TokenExpiredEvent) {
        // Once resetSession has run, the session is no longer logged in, so any further expiry
        // events do nothing.
        if (!DriverSession.instance.isLoggedIn()) {
            return
        }
        cancelNotifications()
        DriverSession.instance.resetSession()
        AppPushManager.turnOffPush(BaseApplication.getAppContext())
        if (event.needTips) {
            //登录过期
            val activity = ActivityLifecycleManager.activityStack.peek()
            if (activity != null) {
                var msg = event.msg
                if (msg == null) {
                    msg = "您的账号在其他设备登录，如有疑问，请联系客服。"
                }
                val builder = AlertDialog.Builder(ActivityLifecycleManager.activityStack.peek() as Context)
                builder.setMessage(msg)
                builder.setPositiveButton("知道了") { _: DialogInterface?, _: Int -> navigateToLogin() }
                builder.setCancelable(false)
                builder.show()
                return
            }
        } else {
            navigateToLogin()
        }
    }

    private fun cancelNotifications() {
        val manager = BaseApplication.getAppContext()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
    }

    private fun navigateToLogin() {
        val flagsFrom: MutableList<Int> =
            ArrayList()
        flagsFrom.add(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        flagsFrom.add(Intent.FLAG_ACTIVITY_NEW_TASK)
        // These flags ask Android to start login in a fresh task, without the logged-in screens
        // behind it.
        JumpUtil.gotoPath("/login/mobile", Intent.FLAG_ACTIVITY_CLEAR_TASK, flagsFrom)
    }
}
