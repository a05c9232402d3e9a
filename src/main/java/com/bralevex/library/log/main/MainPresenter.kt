/*
 * Drives the main driver screen and the background services behind it. initialize() queries
 * health-report and audit data, starts location tracking and binds the view model's LiveData
 * observers. It then starts the foreground, TCP and push services on a new thread and registers
 * with EventBus there. The @Subscribe methods run on the main thread and react to push, TCP,
 * audit, front/back and cancellation events, either by re-querying the API through exec or by
 * updating the activity and DriverSession. loadCurrentOrders restores an in-progress order through
 * a single confirm dialog, or else reapplies the driver's work status. busLock with
 * servicesStopped keeps stopServices and the late background registration from leaving the
 * presenter subscribed after teardown.
 */
package com.bralevex.library.log.main

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.entity.MessageEntity
import com.dorrenor.module.basecommon.event.CodeEvent
import com.dorrenor.module.basecommon.event.ConfigEvent
import com.dorrenor.module.basecommon.entity.event.GetuiMessageEvent
import com.dorrenor.module.basecommon.event.MainAction
import com.dorrenor.module.basecommon.event.MainAction.Action.ACTION_QUERY
import com.dorrenor.module.basecommon.event.MainAction.Action.ACTION_START
import com.dorrenor.module.basecommon.event.MainAction.Action.ACTION_STOP
import com.dorrenor.module.basecommon.event.MessageEvent
import com.dorrenor.module.business.model.entity.event.OrderCancelledEvent
import com.dorrenor.module.basecommon.event.RefreshEvent
import com.dorrenor.module.basecommon.request.UpdateDriverClientRequest
import com.dorrenor.module.basecommon.response.driver.QueryToolsResponse
import com.dorrenor.module.basecommon.response.order.OrderEntity
import com.dorrenor.module.basecommon.tcp.TcpUtil
import com.dorrenor.module.business.R
import com.bralevex.library.http.entity.VenusApiException
import com.dorrenor.module.business.service.CheckOrderStatusIntentService
import com.dorrenor.module.business.service.ForegroundService
import com.dorrenor.module.business.toptip.TopTipOverlay
import com.dorrenor.module.business.ui.activity.main.MainActivity
import com.dorrenor.module.business.ui.window.SuspendWindowManager
import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.module.basecommon.entity.UserEntity.WorkStatus
import com.dorrenor.module.basecommon.entity.UserEntity.WorkStatus.OFFLINE
import com.dorrenor.module.basecommon.entity.UserEntity.WorkStatus.ONLINE
import com.dorrenor.module.basecommon.entity.UserEntity.WorkStatus.ON_SERVICE
import com.bralevex.library.baselibrary.entity.UserInfoAudit
import com.bralevex.library.baselibrary.event.NoticeDriveEvent
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.log.LogUtil
import com.bralevex.library.log.format.digital2Chinese
import com.bralevex.library.log.gps.LocationTracker
import com.bralevex.library.log.message.OrderWorkViewModel
import com.bralevex.library.log.privacy.PrivacyManager
import com.bralevex.library.log.push.PushMessageHandler
import com.alibaba.android.arouter.launcher.ARouter
import com.bralevex.library.log.session.DriverSession
import com.dorrenor.module.common.utils.ToastUtils
import com.bralevex.library.pushservice.AppPushManager
import com.bralevex.library.recoder.HistoricalChecker
import com.bralevex.library.tts.SpeechManager
import com.bralevex.library.util.app.ActivityLifecycleManager
import com.bralevex.library.util.app.ActivityLifecycleManager.FrontBackstage
import com.bralevex.library.util.json.MoshiFactory
import com.bralevex.library.util.storage.SPUtil
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The subscriber methods update the held activity, so the presenter stays subscribed from
 * initServices until stopServices unregisters it.
 */
class MainPresenter(private var activity: MainActivity, private val api: SkioApi) {
    companion object {
        private var logTag = "MainPresenter"
    }

    /**
     * Stays null until bindViewModel runs from initialize, so every viewModel?. call before that
     * does nothing.
     */
    private var viewModel: OrderWorkViewModel? = null
    /**
     * A non-null dialog that is still showing blocks showRestoreOrderDialog from opening a second
     * one; the positive button clears it through setOrderDialog(null).
     */
    private var orderDialog: AlertDialog? = null

    /**
     * Stays -1 until queryAuditResult or a UserInfoAudit event sets it; onMessageReceived compares
     * it with 3 to decide whether appCode 109 triggers a new audit query.
     */
    private var auditStatus = -1
    /**
     * Guarantees that HistoricalChecker runs at most once per presenter, even though every
     * loadCurrentOrders callback calls checkHistoricalRecording.
     */
    private var historyChecked = false

    /**
     * Guards servicesStopped and EventBus register/unregister together, because initServices runs
     * on its own thread and can race stopServices.
     */
    private val busLock = Any()
    private var servicesStopped = false

    /**
     * 初始化服务
     */
    private fun initServices(context: Context){
        // Runs on the background thread started in initialize, not on the main thread.
        PrivacyManager.init()
        ForegroundService.startService(context)
        // 注册Tcp服务
        TcpUtil.instance.bind(context)
        PushMessageHandler.register()
        //注册EventBus
        synchronized(busLock) {
            // If stopServices took the lock first, registration is skipped. Otherwise a stop
            // issued before this thread got here would leave the presenter subscribed.
            if (!servicesStopped) {
                EventBus.getDefault().register(this)
            }
        }
        // Failures in stack clearing or GeTui initialisation are only logged, so the background
        // thread ends normally.
        try {
            ActivityLifecycleManager.clearStackExcept(listOf(MainActivity::class.java))
            AppPushManager.initializeGeTuiPush(context)
        }catch (e: Throwable){
            LogUtils.e(e)
        }
    }

    private fun checkHistoricalRecording() {
        if (!historyChecked) {
            LogUtil.d("查询历史未上传录音：${DriverSession.instance.currentOrder?.orderNo}")
            // The flag is set before the check runs, so a second call made while HistoricalChecker
            // works is still skipped; with no current order an empty string is passed.
            historyChecked = true
            HistoricalChecker.checkFile(DriverSession.instance.currentOrder?.orderNo?:"")
        }
    }


    private fun queryHealthReport() {
        exec(
            api.queryHealthReportRule(),
            activity, {
                if (it != null) {
                    // A null enable value counts as disabled.
                    DriverSession.instance.healthReportEnabled = it.enable ?: false
                    activity.updateLeftCounts()
                }
            }, { }, { }
        )
    }

    // 查询审核情况
    private fun queryAuditResult() {
        exec(api.getAuditResult(), activity, false, {
            if (it != null) {
                // The value is kept for the appCode 109 check in onMessageReceived.
                auditStatus = it.status
                activity.showAuditStatus(it)
            }
        }, { }, { })
    }

    private fun refreshMainActivityData() {
        activity.refreshCardView()
    }

    /**
     * 刷新记录的界面提示
     *
     * @param activity activity
     */
    fun refreshOrderView(activity: MainActivity, auto: Boolean = true) {
        // Does nothing until a view model has been bound.
        viewModel?.showReportPromptFor(activity, auto)
    }

    fun getActivity(): MainActivity {
        return activity
    }

    fun queryTodaySummary() {
        exec(api.getTodaySummary(), activity, {
            if (it != null) {
                activity.showTodaySummary(it)
            }
        }, { }, { })
    }

    fun resetToMainActivity() {
        // Reloads the current order and messages first, then closes every activity in the stack
        // except those named "MainActivity".
        loadCurrentOrders(activity)
        loadMessages(activity)
        ActivityLifecycleManager.clearStackExceptStr(listOf("MainActivity"))
    }


    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0, sticky = false)
    fun getuiClientId(event: GetuiMessageEvent) {
        // 绑定个推客户端ClientID
        event.clientId?.let { clientId ->
            val updateDriverClientRequest = UpdateDriverClientRequest(clientId)
            // Sent only when the event carries a client id; the result callbacks are empty, so
            // success and failure are both ignored.
            exec(
                api.updateDriverClientId(updateDriverClientRequest), activity,
                { },
                { }, { }
            )
        }
    }

    /**
     * 接受司机基础数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0, sticky = false)
    fun homePageDataReceiver(event: ConfigEvent) {
        // A ConfigEvent only refreshes today's summary.
        queryTodaySummary()
    }

    /**
     * 刷新View
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0, sticky = false)
    fun noticeDrive(event: NoticeDriveEvent) {
        refreshViewModel(activity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfoAudit) {
        activity.showAuditStatus(event)
        // A pushed audit result updates the same field as queryAuditResult, so later 109 checks
        // use the newest status.
        auditStatus = event.status
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdateSettingUnRead(event: CodeEvent) {
        if (event.value != 1) {
        }
        // The left-side counts are refreshed for every CodeEvent, whatever its value.
        activity.updateLeftCounts()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0, sticky = false)
    fun onMessageReceived(messageEntity: MessageEntity) {
        activity.notifyFragments()
        // The new-message flag is stored in the session before updateRedTip runs.
        DriverSession.instance.newMessage.newMessageType = true
        activity.updateRedTip()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0, sticky = false)
    fun onReceiveFront(mFrontBackstage: FrontBackstage) {
        // Coming to the front cancels the order notification and closes the floating window. Going
        // to the back speaks a status-specific prompt for ONLINE or ON_SERVICE, says nothing for
        // other statuses, and then opens the floating window.
        if (mFrontBackstage.isFront) {
            LogUtil.i(logTag, "app从后台切到前台")
            PushMessageHandler.cancelOrderNotification()
            SuspendWindowManager.stopSuspendService(activity)
        } else {
            LogUtil.i(logTag, "app从前台切到后台")
            when(DriverSession.instance.workStatus){
                ONLINE -> {
                    val message = BaseApplication.appContext.getString(R.string.str_switch_to_background_online_tips)
                    SpeechManager.speak(message)
                }
                ON_SERVICE -> {
                    val message = BaseApplication.appContext.getString(R.string.str_switch_to_background_on_service_tips)
                    SpeechManager.speak(message)
                }
                else -> {}
            }
            SuspendWindowManager.startSuspendService(activity)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0, sticky = false)
    fun onReceiveMainAction(mMainAction: MainAction) {
        // START refreshes cards and restarts work without forcing, STOP refreshes cards and hides
        // the prompt without auto mode, and QUERY reloads orders on the exception path.
        when (mMainAction.action) {
            ACTION_START -> {
                refreshMainActivityData()
                refreshViewModel(activity)
            }
            ACTION_STOP -> {
                refreshMainActivityData()
                refreshOrderView(activity, false)
            }
            ACTION_QUERY -> loadCurrentOrders(activity, true)
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0, sticky = false)
    fun orderCancelled(event: OrderCancelledEvent) {
        when (event.orderStatus) {
            // Statuses 1 to 4 make the whole event a no-op; any other status goes on to the order
            // comparison.
            1, 2, 3, 4 -> {
                return
            }
            else -> {}
        }
        val currentOrder = DriverSession.instance.currentOrder
        // Cancellations for orders other than the one held in DriverSession are ignored.
        if (currentOrder != null && currentOrder.orderNo == event.orderNo) {
            // Closing the restore dialog prevents its confirm button from opening the operation
            // screen for the cancelled order; the field stays set, but because the dialog is no
            // longer showing a new one can be opened.
            if (orderDialog?.isShowing == true) {
                orderDialog?.dismiss()
            }
            DriverSession.instance.clearOrder()
            event.msg?.let { msg ->
                val message = if (msg.matches(Regex("尾号\\d{4}.*"))) {
                    msg.digital2Chinese()
                }else {
                    msg
                }
                SpeechManager.speak(message, 5)
            }
            // Passing true means that if no order is found, the view model is refreshed instead of
            // the stored work status being reapplied.
            loadCurrentOrders(activity, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0, sticky = false)
    fun tcpBindSuccess(event: RefreshEvent) {
        //绑定TCP成功后立即校验行程的状态
        CheckOrderStatusIntentService.start()
    }

    fun loadMessages(activity: MainActivity) {
        // The response is handled by MessageListHandler; the other callbacks are empty.
        exec(
            api.getMessageList(1, 1),
            activity,
            MessageListHandler(activity),
            { }, { }
        )
    }

    fun loadTools(activity: MainActivity) {
        // The response is handled by ToolsListHandler; the other callbacks are empty.
        exec(
            api.queryTools(),
            activity,
            ToolsListHandler(activity),
            { }, { }
        )
    }

    // 监听系统消息
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0, sticky = false)
    @Throws(IOException::class)
    fun onMessageReceived(event: MessageEvent) {
        loadMessages(activity)
        activity.notifyFragments()
        val message = event.message
        // A null message skips parsing, so only the message reload and the fragment refresh
        // happen.
        if (message != null) {
            val moshi = MoshiFactory.build()
            val adapter = moshi.a(QueryToolsResponse::class.java)
            val tools: QueryToolsResponse? = adapter.fromJson(message)

            //审核状态变更
            if (tools?.appCode == 108 || (tools?.appCode == 109 && auditStatus != 3) ) {
                queryAuditResult()
            }
        }
    }

    private fun refreshViewModel(activity: MainActivity) {
        // Unlike notifyOrdersChanged, this does not force and never requests a report.
        viewModel?.startWork(activity, force = false, updateUI = true, needReport = false)
    }

    fun initialize(context: Context, viewModel: OrderWorkViewModel) {
        queryHealthReport()

        LocationTracker.instance.start()
        // Binding comes before the service thread starts, so events delivered after registration
        // find viewModel already set.
        bindViewModel(viewModel)
        synchronized(busLock) {
            // The flag is reset before the thread starts, so a presenter initialised again after
            // stopServices registers with EventBus once more.
            servicesStopped = false
        }
        Thread { initServices(context) }.start()
        queryAuditResult()
    }

    fun getSavedStatusCode(): Int {
        val savedOnline = SPUtil.getInt("n_s", 1)
        // Reads "l_s_s" and falls back to "n_s", which itself falls back to 1. With nothing stored
        // the result is 1; with only "n_s" = 0 stored it is 0.
        return SPUtil.getInt("l_s_s", savedOnline)
    }

    fun loadDriverInfo(activity: MainActivity) {
        exec(
            api.getDriverInfo(),
            activity,
            UserAuthChecker(activity),
            { },
            { }
        )
    }

    fun stopServices(context: Context) {
        TcpUtil.instance.unbind(context)
        PushMessageHandler.unregister()
        SpeechManager.stop()
        SpeechManager.release()
        LocationTracker.instance.stop()
        TopTipOverlay.getInstance().dismiss()
        ForegroundService.stopService(context)
        DriverSession.instance.clearLocation()
        synchronized(busLock) {
            // The flag is set and the presenter unregistered inside the same lock, so an
            // initServices still in progress sees the stop and does not register afterwards.
            servicesStopped = true
            EventBus.getDefault().unregister(this)
        }
        SuspendWindowManager.stopSuspendService(context)
    }

    fun notifyOrdersChanged(activity: MainActivity, flag: Boolean) {
        // Always forces the restart and updates the UI; the caller decides whether a report is
        // needed.
        viewModel?.startWork(activity, true, true, flag)
    }

    fun getSavedItemIndex(): Int {
        // Returns 1 when nothing has been saved.
        return SPUtil.getInt("l_s_i", 1)
    }

    // 初始化为 false
    fun loadCurrentOrders(activity: MainActivity, isOrderException: Boolean = false) {
        val orders = api.currentOrders().a(OrderResultConsumer)
        // The callback given the order marks a non-empty orderNo as in service and shows the
        // restore dialog. An empty orderNo only refreshes the view model on the exception path. A
        // null result refreshes on the exception path and otherwise reapplies the activity's
        // current status.
        exec(
            orders,
            activity,
            { orderEntity ->
                if (orderEntity != null) {
                    val orderNo: String = orderEntity.orderNo
                    if (orderNo.isNotEmpty()) {
                        // 进行中的行程
                        DriverSession.instance.startService(orderEntity)
                        // 现在处理的方式是弹恢复对话框
                        showRestoreOrderDialog(activity, orderEntity)
                    } else {
                        if (isOrderException) {
                            refreshViewModel(activity)
                        }
                    }
                } else {
                    if (isOrderException) {
                        refreshViewModel(activity)
                    } else {
                        // No order is passed, so a current status of ON_SERVICE changes nothing
                        // here.
                        applyWorkStatus(activity.currentWorkStatus())
                    }
                }
                checkHistoricalRecording()
            },
            {
                // The two remaining exec callbacks use the same fallback as a null result, and
                // each also runs the history check.
                if (isOrderException) {
                    refreshViewModel(activity)
                } else {
                    applyWorkStatus(activity.currentWorkStatus())
                }
                checkHistoricalRecording()
            },
            {
                if (isOrderException) {
                    refreshViewModel(activity)
                } else {
                    applyWorkStatus(activity.currentWorkStatus())
                }
                checkHistoricalRecording()
            })
    }

    private fun applyWorkStatus(workStatus: WorkStatus, orderEntity: OrderEntity? = null) {
        when (workStatus) {
            ONLINE -> DriverSession.instance.setOnline()
            OFFLINE -> DriverSession.instance.setOffline()
            // ON_SERVICE starts service only when an order is given; with null it does nothing,
            // and statuses other than the three listed are ignored.
            ON_SERVICE -> orderEntity?.let {
                DriverSession.instance.startService(
                    it
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun bindViewModel(viewModel: OrderWorkViewModel) {
        this.viewModel = viewModel

        // Observers are bound to the activity's lifecycle, so LiveData delivers to them only while
        // the activity is started and drops them when it is destroyed.
        viewModel.currentOrderData?.observe(activity, object : Observer<OrderEntity> {
            override fun onChanged(orderEntity: OrderEntity?) {
                if (orderEntity != null) {
                    // 进行中的行程
                    DriverSession.instance.setOnline()
                    // The session is marked online and dispatching before the dialog is shown;
                    // showRestoreOrderDialog then starts service with the same order.
                    DriverSession.instance.isDispatching = true
                    showRestoreOrderDialog(activity, orderEntity)
                }
            }
        })

        viewModel.workStartedData?.observe(activity, object : Observer<Boolean> {
            override fun onChanged(started: Boolean?) {
                activity.updateWorkStatusView()
            }
        })

        viewModel.resultData?.observe(activity, object : Observer<VenusApiException> {
            override fun onChanged(resultEntity: VenusApiException?) {
                refreshOrderView(activity, false)
                // Any work failure first forces the offline state and refreshes the status view.
                applyWorkStatus(OFFLINE)
                activity.updateWorkStatusView()

                val code = resultEntity?.code
                // A toast is suppressed for codes 102006, 102007 and 102008. For example, 102007
                // shows nothing, while a null code or any other code with a message shows that
                // message.
                if (code == null || (code != 102006 && code != 102007 && code != 102008)) {
                    val msg = resultEntity?.msg
                    if (msg != null) {
                        ToastUtils.showToast(activity, msg)
                    }
                }
            }
        })
        viewModel.stopOrderData?.observe(activity, object : Observer<Any> {
            override fun onChanged(o: Any?) {
                activity.updateWorkStatusView()
            }
        })
        viewModel.errorMessageData?.observe(activity, object : Observer<String?> {
            override fun onChanged(s: String?) {
                ToastUtils.showToast(activity, s)
            }
        })
    }

    fun loadBanner(activity: MainActivity) {
        // Banner errors go to IgnoreErrorCallback and are dropped.
        exec(api.getBanner(), activity, {
            if (it != null) {
                activity.showBanners(it)
            }
        }, IgnoreErrorCallback, { })
    }

    fun setOrderDialog(orderDialog: AlertDialog?) {
        // Also called by the dialog's positive button to release the reference once the user
        // confirms.
        this.orderDialog = orderDialog
    }

    /**
     * 进行中的行程 弹框
     */
    fun showRestoreOrderDialog(activity: MainActivity, orderEntity: OrderEntity) {
        // Service starts in the session even when an existing dialog blocks a new one. A dialog
        // that is null or already dismissed lets a fresh one be built.
        DriverSession.instance.startService(orderEntity)
        if (orderDialog != null) {
            if (orderDialog!!.isShowing) {
                return
            }
        }
        val builder = AlertDialog.Builder(activity)
        builder.setMessage("恢复当前正在进行中的行程")
        // Confirming opens "/order/operation" through ARouter with the order number as an extra
        // and then clears the stored dialog.
        builder.setPositiveButton(
            "确定"
        ) { _: DialogInterface?, _: Int ->
            ARouter.getInstance().build(
                "/order/operation"
            ).withString(
                "ORDER_NO_EXTRA", orderEntity.orderNo
            ).navigation()
            setOrderDialog(null)
        }
        // With back and outside-touch dismissal turned off, only the confirm button closes the
        // dialog.
        builder.setCancelable(false)
        orderDialog = builder.create()
        orderDialog?.show()
    }

    // 0 不提示 1 提示
    fun getHealthReportPrompt(): Int {
        val prompt = SPUtil.getBoolean("PROMPT_HEALTH_REPORT", true)
        // A prompt flag that has never been stored defaults to true, so the method returns 1.
        return if (prompt) 1 else 0
    }
}
