/*
 * Runs the driver home screen by reacting to EventBus events (app front/back switches, work
 * start/stop/query actions, order cancellations, server messages, token expiry) with SkioApi calls
 * whose callbacks update MainActivity and the CacheModel singleton. Going online, going offline
 * and checking current orders all end by writing CacheModel's workStatus, order or enabled and
 * then refreshing the activity. Location tracking is gated: while online, GPS being off or a
 * missing permission sets locationPending, and onResume retries. registerServices must run before
 * any events can arrive, and destroy undoes it, since EventBus keeps delivering to this presenter
 * until it is unregistered. One resume-order dialog is kept in dialog so that prompts do not
 * stack.
 */
package com.dorrenor.module.business.presenters

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.driver.common.base.ext.coordinateSystemOf
import app.driver.common.base.util.LocationOptions
import app.driver.common.business.task.TaskManager
import app.shared.module.business.event.server.tcp.TcpConnectedEvent
import app.driver.common.service.ServiceHelper
import cn.dorrenor.library.http.entity.SkioApiException
import cn.dorrenor.library.http.extens.async
import cn.dorrenor.library.http.extens.withLoading
import com.bralevex.library.location.common.util.LocationUtil
import com.bralevex.library.log.push.PushMessageHandler
import com.bralevex.library.pushservice.AppPushManager
import com.bralevex.library.util.app.ActivityLifecycleManager
import com.bralevex.library.util.app.ActivityLifecycleManager.FrontBackstage
import com.bralevex.library.util.json.MoshiFactory
import com.bralevex.library.util.storage.SPUtil
import com.dorrenor.module.basecommon.SkioApi
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.module.basecommon.base.dialog.LoadingDialog
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.response.order.OrderEntity
import com.dorrenor.module.basecommon.entity.UserEntity
import com.dorrenor.module.basecommon.entity.event.GetuiMessageEvent
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.module.basecommon.event.ConfigEvent
import com.dorrenor.module.basecommon.event.MessageEvent
import com.dorrenor.module.basecommon.http.HttpResult
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import com.dorrenor.module.business.R
import com.dorrenor.module.business.model.entity.MessageEntityJsonAdapter
import com.dorrenor.module.business.model.entity.event.OrderCancelledEvent
import com.dorrenor.module.business.service.CheckOrderStatusIntentService
import com.dorrenor.module.business.tcp.TcpUtil
import com.dorrenor.module.business.toptip.TopTipUtil
import com.dorrenor.module.business.ui.MainActivity
import com.dorrenor.module.business.ui.OrderOperationActivity
import com.dorrenor.module.location.LocationManager
import com.dorrenor.module.rpc.event.MainAction
import com.dorrenor.module.basecommon.request.CoordinateRequest
import com.dorrenor.module.basecommon.request.UpdateDriverClientRequest
import com.dorrenor.module.ttsmodule.SpeechManager
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * 主界面逻辑控制
 */
class MainPresenter(var activity: MainActivity, val api: SkioApi) {
    /**
     * Holds the resume-order prompt; resumeOrder checks isShowing so prompts do not stack, and
     * orderCancelled dismisses it when the cached order is cancelled.
     */
    var dialog: AlertDialog? = null
    /**
     * Set when startLocation returned early while online because GPS was off or a permission was
     * missing; onResume clears it and retries, and every location callback also clears it.
     */
    private var locationPending = false

    /**
     * 获取今日报表
     */
    fun getTodaySummary(activity: MainActivity){
        // Only a non-null summary reaches the activity; the error and failure callbacks are empty,
        // so a failed fetch leaves the last report on screen.
        api.getTodaySummary().exec(activity, { it?.let { summary -> activity.showTodaySummary(summary) } }, {}, {})
    }



    /**
     * 默认跳转到登录界面（跳转并清空退出前的屏栈）
     */
    private fun navigateToLogin() {
        // Together the three flags open the login route in a fresh task and clear the old one, so
        // Back cannot return to the main screen.
        ARouter.getInstance().build("/login/mobile")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
    }

    /**
     * 恢复正常上班状态
     */
    fun onResume() {
        // Re-checks in-progress orders whenever the screen returns; without isOrderException,
        // having no order only copies the activity's status into the cache.
        getCurrentOrders(activity)
        if (locationPending) {
            locationPending = false
            // The flag is cleared first, so a second failure inside startLocation sets it again
            // for the next resume.
            startLocation()
        }
    }

    /**
     * 上传个推clientId
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getuiClientId(event: GetuiMessageEvent) {
        // A null clientId sends nothing, and all three result callbacks of the update call are
        // empty.
        event.clientId?.let {
            api.updateDriverClientId(UpdateDriverClientRequest(it)).exec(activity, {}, {}, {})
        }
    }

    /**
     * 开启GPS定位
     */
    fun startLocation(){
        // The GPS and permission checks apply only when online; when offline, location requests
        // start without them.
        if (CacheModel.instance.online) {
            if (!LocationUtil.gpsIsOpen(activity)) {
                locationPending = true
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From Android Q onward, background location is a separate permission, so it is
                // added to the required set.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                } else {
                    arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                }

                for (permission in permissions) {
                    // Any single denied entry stops the loop and marks the start as pending, with
                    // no permission request made here.
                    if (activity.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        locationPending = true
                        return
                    }
                }
            }
        }

        // Mock locations are disabled, and updates are requested every 3000 ms, with 100 and the
        // default options passed as the remaining arguments.
        LocationManager.instance
                .mockEnable(false)
                .requestLocationInterval(activity, 3000L, 100, LocationOptions.defaultOption()) {
                    // A fix counts as signal only when code is 0 and location is non-null; for
                    // example, code 0 with a null location still broadcasts no signal and caches
                    // nothing.
                    onLocationChanged { code, location ->
                        val hasSignal = code == 0 && location != null
                        // 每个定位点缓存并通过TCP上报（StartLocationCallback 的做法，它的提示类不在代码中）
                        if (hasSignal) {
                            CacheModel.instance.location = location
                            // The non-null assertion holds because hasSignal already required
                            // location != null.
                            TcpUtil.instance.uploadLocation(location!!)
                        }
                        // 定位回调后同步GPS信号状态
                        locationPending = false
                        // Every callback, with or without a fix, broadcasts the current signal
                        // state.
                        broadcastGpsSignal(hasSignal)
                    }
                }
    }

    /**
     * 停止GPS定位
     */
    fun stopLocation() {
        LocationManager.instance.stopLocation()
    }

    /**
     * 应用从后台切换到前台
     * 或者从前台切换到后台
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFront(frontBackstage: FrontBackstage) {
        // Coming to the front resumes TaskManager; going to the back only speaks a reminder for
        // ONLINE or ON_SERVICE, and any other status stays silent.
        if (frontBackstage.isFront) {
            logger.info("app从后台切换到前台")
            TaskManager.resume()
        } else {
            logger.info("app从前台切换到后台")
            val status = CacheModel.instance.workStatus
            when (status) {
                UserEntity.WorkStatus.ONLINE.state -> {
                    val tips = BaseApplication.appContext.getString(R.string.str_switch_to_background_online_tips)
                    SpeechManager.speak(tips)
                }
                UserEntity.WorkStatus.ON_SERVICE.state -> {
                    val tips = BaseApplication.appContext.getString(R.string.str_switch_to_background_on_service_tips)
                    SpeechManager.speak(tips)
                }
            }
        }
    }

    /**
     * 响应EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMainAction(action: MainAction) {
        // ACTION_STOP calls stopWork with force false; ACTION_QUERY passes isOrderException true,
        // so having no current order ends in going online again.
        when (action.action) {
            MainAction.Action.ACTION_START -> startWorkDirect(activity)
            MainAction.Action.ACTION_STOP -> stopWork(activity, false)
            MainAction.Action.ACTION_QUERY -> getCurrentOrders(activity, true)
            else -> {
            }
        }
    }

    /**
     * 行程取消
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderCancelled(event: OrderCancelledEvent) {
        // Statuses 1 to 4 return early; only other status values go on to be matched against the
        // cached order.
        if (event.orderStatus == 1
                || event.orderStatus == 2
                || event.orderStatus == 3
                || event.orderStatus == 4) {
            return
        }
        val order = CacheModel.instance.order
        // Only a cancellation of the currently cached order is acted on; with no cached order the
        // event is ignored.
        if (order == null || order.orderNo != event.orderNo) {
            return
        }
        // Otherwise the open prompt would still offer to open the cancelled order.
        if (null != dialog && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        CacheModel.instance.order = null
        event.msg?.let {
            // The message is spoken with 5 as the second argument to speak; with a null msg
            // nothing is spoken.
            SpeechManager.speak(it, 5)
        }
        // Passes isOrderException true, so if the server reports no other current order,
        // startWorkDirect puts the driver back online.
        getCurrentOrders(activity, true)
    }

    /**
     * TCP连接成功，进行行程检查
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tcpBindSuccess(event: TcpConnectedEvent) {
        // Each TCP connected event, reconnects included, starts the order status check service.
        CheckOrderStatusIntentService.start()
    }

    /**
     * 系统消息（TCP -103），与通知栏消息一样交给消息列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageReceived(event: MessageEvent) {
        // Parses the payload with Moshi; a null payload, a null parse result or a showRegion other
        // than 1 is dropped.
        val message = event.message?.let { MessageEntityJsonAdapter(MoshiFactory.build()).fromJson(it) }
        if (message != null && 1 == message.showRegion) {
            activity.mMessageViewModel.processMessage(message)
        }
    }

    /**
     * 司机数据变化（TCP -106），刷新今日报表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun homePageDataReceiver(event: ConfigEvent) {
        // The event's content is not read; any ConfigEvent triggers a fresh summary fetch.
        getTodaySummary(activity)
    }

    /**
     * token过期
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenExpired(event: TokenExpiredEvent) {
        // Once the token is cleared by reset, later expiry events return here, so only the first
        // one shows a dialog or navigates.
        if (!CacheModel.instance.hasToken()){
            return
        }
        // Notifications, the cached session and the background service are cleared before
        // navigating, so the login screen starts from an empty session.
        cancelAllNotifications()
        CacheModel.instance.reset()
        ServiceHelper.stop(BaseApplication.appContext)
        if (event.needTips) {
            // The dialog needs the top activity on the lifecycle stack; if peek yields null, the
            // method returns without navigating to login.
            val activity = ActivityLifecycleManager.activityStack.peek() as Activity? ?: return
            var msg = event.msg ?: "您的账号在其他设备登录，如有疑问，请联系客服。"
            val dialog = AlertDialog.Builder(activity).run {
                setMessage(msg)
                // Navigation happens only when the button is tapped; setCancelable(false) keeps
                // Back from closing the dialog while staying on this screen.
                setPositiveButton("知道了") { _, _ ->
                    navigateToLogin()
                }
                setCancelable(false)
                create()
            }
            dialog.show()
        } else {
            navigateToLogin()
        }
    }

    /**
     * 获取司机信息
     */
    fun getDriversInfo(activity: MainActivity){
        api.getDriverInfo().exec(activity, { response ->
            response?.let {
                // A driver whose audit is processing, failed or missing is logged out silently
                // through tokenExpired with needTips false.
                if (it.auditStatus == UserEntity.AuthStatus.AUTH_PROCESSING.state || it.auditStatus == UserEntity.AuthStatus.AUTH_FAIL.state || it.auditStatus == UserEntity.AuthStatus.NO_AUTH.state){
                    tokenExpired(TokenExpiredEvent(false))
                    return@exec
                }else{
                    // Saves with false as the second argument, then shows the cached user instead
                    // of the raw response.
                    CacheModel.instance.saveUser(it,false)
                    activity.showUserInfo(CacheModel.instance.user)
                }
            }
        }, {}, {})
    }

    /**
     * 开始接单
     */
    fun startWorkDirect(activity: MainActivity) {
        // Builds the request from the last cached fix; with no fix, longitude, latitude and
        // coordinate system are all null.
        val request = CoordinateRequest(CacheModel.instance.location?.longitude, CacheModel.instance.location?.latitude, CacheModel.instance.location?.let { coordinateSystemOf(it) })
        // enabled is false while the request is in flight and is set back to true only inside the
        // success callback.
        CacheModel.instance.enabled = false
        api.startWork(request).exec(activity, { s ->
            s?.let {
                goOnline(activity)
                CacheModel.instance.enabled = true
            }
        }, {}, {})
    }

    /**
     * 查询当前订单
     */
    fun getCurrentOrders(activity: MainActivity, isOrderException: Boolean = false){
        // Example outcomes: a non-empty orderNo sets ON_SERVICE and shows the resume prompt; an
        // empty orderNo goes online only when isOrderException is true; a null order, an error or
        // a failure goes online when isOrderException is true and otherwise copies
        // activity.workStatus into the cache.
        api.currentOrders().exec(activity, { order ->
            if (order != null) {
                if (order.orderNo.isNotEmpty()) {
                    CacheModel.instance.workStatus = UserEntity.WorkStatus.ON_SERVICE.state
                    resumeOrder(activity, order)
                } else {
                    if (isOrderException){
                        startWorkDirect(activity)
                    }
                }
            } else {
                if (isOrderException){
                    startWorkDirect(activity)
                }else{
                    CacheModel.instance.workStatus = activity.workStatus
                }
            }
        }, {
            if (isOrderException) {
                startWorkDirect(activity)
            } else {
                CacheModel.instance.workStatus = activity.workStatus
            }
        }, {
            if (isOrderException) {
                startWorkDirect(activity)
            } else {
                CacheModel.instance.workStatus = activity.workStatus
            }
        })
    }

    /**
     * 开始接单
     */
    fun startWork(activity: MainActivity, useTTs: Boolean) {
        // Chains two requests under one loading dialog: current orders first, then startWork only
        // when no order is in progress.
        api.currentOrders().async().withLoading(LoadingDialog.Builder(activity).build()).flatMap {
            if (it.isSuccess()) {
                val order = it.data
                if (order != null && order.orderNo.isNotEmpty()) {
                    CacheModel.instance.workStatus = UserEntity.WorkStatus.ON_SERVICE.state
                    resumeOrder(activity, order)
                    // An existing order ends the chain with an error of code -1 and an empty
                    // message, so startWork is skipped and the success callback does not run.
                    return@flatMap Single.error<HttpResult<Any>>(SkioApiException(-1,""))
                } else {
                    CacheModel.instance.enabled = false
                    val request = CoordinateRequest(CacheModel.instance.location?.longitude, CacheModel.instance.location?.latitude, CacheModel.instance.location?.let { coordinateSystemOf(it) })
                    return@flatMap api.startWork(request).async()
                }
            } else {
                // A non-success response becomes an error carrying the server's code and msg.
                return@flatMap Single.error<HttpResult<Any>>(SkioApiException(it.code, it.msg))
            }
        }.exec(activity, {
            // Runs only after startWork succeeds; it re-enables the button and speaks the prompt
            // when useTTs is true.
            CacheModel.instance.enabled = true
            goOnline(activity, useTTs)
        },{
            activity.showMsg("接单失败\n服务端错误")
        },{
            activity.showMsg("接单失败\n${it.message}")
        })
    }

    /**
     * 结束接单
     */
    fun stopWork(activity: MainActivity, force: Boolean = true) {
        val location = CacheModel.instance.location
        val request = CoordinateRequest(location?.longitude, location?.latitude,location?.let { coordinateSystemOf(it) })
        CacheModel.instance.enabled = false
        // force defaults to true and is passed through to exec; ACTION_STOP calls with false.
        api.stopWork(request).exec(activity, force, { s ->
            s?.let {
                // Only a non-null success result sets OFFLINE and refreshes the button.
                CacheModel.instance.workStatus = UserEntity.WorkStatus.OFFLINE.state
                activity.updateWorkButton()
            }
        }, {
            activity.showMsg("下线失败\n服务端错误")
        },{
            activity.showMsg("下线失败\n${it.message}")
        })
    }

    /**
     * 获取广告列表
     */
    fun getBanner(activity: MainActivity){
        // The banner result is handed to the activity as received, with no null check here.
        api.getBanner().exec(activity, { activity.showBanners(it) }, {}, {})
    }

    /**
     * 接单状态
     * @param useTTs 是否使用语音播报
     */
    private fun goOnline(activity: MainActivity, useTTs: Boolean = false) {
        // The status is written before updateWorkButton so the button reads the new state.
        CacheModel.instance.workStatus = UserEntity.WorkStatus.ONLINE.state
        activity.updateWorkButton()
        if (useTTs) {
            SpeechManager.speak("系统正在为您加速派单")
        }
    }

    /**
     * 注册服务
     */
    fun registerServices(context: Context) {
        // Registering on EventBus here is what lets the @Subscribe methods above receive events;
        // destroy reverses most of these steps.
        TcpUtil.instance.bind(context)
        TaskManager.start()
        EventBus.getDefault().register(this)
        PushMessageHandler.register()
        ServiceHelper.start(activity)
        AppPushManager.initializeGeTuiPush(context)
    }

    /**
     * 设置已经显示引导
     */
    fun setBackgroundHintShown() {
        // Writes the same key that shouldShowBackgroundHint reads, so the two must stay in step.
        SPUtil.putBoolean("b_a", true)
    }

    /**
     * 是否应该显示引导
     */
    fun shouldShowBackgroundHint(): Boolean {
        // Reads a default of false, so the hint shows until setBackgroundHintShown has run once.
        return !SPUtil.getBoolean("b_a", false)
    }

    /**
     * 注销服务
     */
    fun destroy(activity: Activity) {
        // Besides undoing the bindings, this stops speech and location, hides the top tip and
        // clears the cached location; unregistering stops this presenter from receiving events.
        TcpUtil.instance.unbind(activity)
        TaskManager.stop()
        SpeechManager.stop()
        stopLocation()
        TopTipUtil.instance.hide()
        CacheModel.instance.clearLocation()
        EventBus.getDefault().unregister(this)
        PushMessageHandler.unregister()
    }

    /**
     *　恢复正在进行中的行程
     */
    fun resumeOrder(activity: MainActivity, order: OrderEntity) {
        // The order is cached even when a prompt is already open, so orderCancelled can still
        // match it.
        CacheModel.instance.order = order
        if (null != dialog && dialog!!.isShowing) {
            // An open prompt keeps the order it was built with; its button opens that earlier
            // order number.
            return
        }
        dialog = AlertDialog.Builder(activity).run {
                setMessage("恢复当前正在进行中的行程")
                setPositiveButton("确定",{ _, _ ->
                    OrderOperationActivity.start(order.orderNo, activity)
                    // Clearing the reference after navigation lets the next resumeOrder build a
                    // new prompt.
                    dialog = null
                });
                setCancelable(false)
                create()
        }
        dialog?.show()
    }

    /**
     * 广播GPS信号变化
     *
     * @param hasSignal 是否有信号
     */
    private fun broadcastGpsSignal(hasSignal: Boolean) {
        val intent = Intent()
        intent.action = "cn.dorrenor.ldcx.driver.action.gps_signal_changed"
        // The "gps" extra is 4 when a fix arrived and 3 otherwise.
        intent.putExtra("gps", if (hasSignal) 4 else 3)
        activity.sendBroadcast(intent)
    }

    /**
     * 取消所有通知
     */
    fun cancelAllNotifications() {
        val systemService = BaseApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // cancelAll removes every notification this app has posted, including push notifications.
        systemService.cancelAll()
    }

    companion object{
        private val logger: Logger = LoggerFactory.getLogger("MainPresenter")
    }
}
