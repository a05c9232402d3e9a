/*
 * Hosts the screen for carrying out one order. It loads the order through OrderOperationPresenter
 * and shows a map, bill or navigation fragment in a single container. It also forwards
 * slide-button releases, dialog choices and activity results to the presenter. Public methods such
 * as showOrderOnMap and showSendBillFragment set orderDetail, the shared state that the price
 * poll, the slide button, sendBill and onOrderStatusChanged read. Two polls run in parallel: an Rx
 * interval that queries order status every 30 seconds, and a Handler loop that reloads the price
 * every 30 seconds once showPrice starts it. EventBus subscribers react to order cancellation,
 * navigation start and exit, and token expiry.
 */
package com.dorrenor.ordermodule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.module.rpc.event.ExitNavigationEvent
import com.dorrenor.module.rpc.event.MainAction
import com.dorrenor.module.business.model.entity.event.OrderCancelledEvent
import com.dorrenor.module.rpc.event.StartNavigationEvent
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.module.basecommon.response.order.OrderDetail
import com.dorrenor.ordermodule.contract.OrderOperationView
import app.core.module.business.component.EventBusComponent as EventBusLifecycleComponent
import com.dorrenor.module.business.lifecycle.LifeCycleComponentContainer
import com.dorrenor.ordermodule.lifecycle.LifeCycleLogger
import com.dorrenor.module.business.lifecycle.PermissionComponent as LocationPermissionComponent
import com.dorrenor.module.business.lifecycle.LocationComponent as LocationSwitchComponent
import com.dorrenor.ordermodule.lifecycle.RecordComponent
import app.core.module.business.component.NavigationComponent as TrackingLifecycleComponent
import com.dorrenor.widget.dialog.loading.SkioAlertDialog
import com.dorrenor.module.basecommon.views.SlideRightView
import com.dorrenor.widget.toolbar.CustomToolbar
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.log.LogUtil
import com.dorrenor.module.basecommon.utils.DialogUtils as DialogUtil
import io.reactivex.disposables.Disposable
import com.bralevex.library.log.format.format2Money
import app.core.module.business.view.order.BaseMapFragment
import app.core.module.business.view.order.BaseMapFragment as OrderBDMapFragment
import app.core.module.business.view.order.OrderSendBillFragment
import app.core.module.navigation.ui.fragment.NavigationFragment
import com.bralevex.library.log.orderpresenter.OrderOperationPresenter
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.bralevex.library.log.session.DriverSession
import com.dorrenor.module.common.utils.ToastUtils as ToastUtil
import com.dorrenor.RecordingService
import com.dorrenor.module.ttsmodule.SpeechManager
import com.bralevex.library.util.app.ActivityLifecycleManager
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions

/**
 *
 * desc   : 完成一单业务的操作界面：
 *              地图展示
 *              计价
 *              录音等
 *
 *
 */
@ContainerOptions(cache = CacheImplementation.NO_CACHE)
@Route(path = "/order/operation")
class OrderOperationActivity : BaseKoinActivity(), OrderOperationView {

    companion object {

        /**
         * Speaks a fixed progress prompt: type 1 picks the arrive-start text, 2 the passenger-on
         * text and 3 the arrive-end text. Each is swapped for its against_covid_19 variant while
         * DriverSession reports dispatching. Any other type leaves content at its initial value,
         * which is still passed to SpeechManager.speak.
         */
        fun speakArriveStatus(activity: OrderOperationActivity, orderDetail: OrderDetail, type : Int) {
            var content = ""
            when (type) {
                1 -> {
                    content = if (DriverSession.instance.isDispatching()) {
                        activity.getString(R.string.arrive_start_against_covid_19)
                    } else {
                        activity.getString(R.string.arrive_start)
                    }
                }
                2 -> {
                    content = if (DriverSession.instance.isDispatching()) {
                        activity.getString(R.string.passenger_on_against_covid_19)
                    } else {
                        activity.getString(R.string.passenger_on)
                    }
                }
                3 -> {
                    content = if (DriverSession.instance.isDispatching()) {
                        activity.getString(R.string.arrive_end_against_covid_19)
                    } else {
                        activity.getString(R.string.arrive_end)
                    }
                }
            }
            SpeechManager.speak(content, 5)
        }

    }

    /**
     * Runs the price loop on the looper of the thread that creates it. It holds the activity
     * weakly so a queued message does not keep a finished activity alive. Messages are dropped
     * when the activity is gone or canContinue() returns false.
     */
    class RefreshHandler(activity: OrderOperationActivity) : Handler() {

        private var activityRef: WeakReference<OrderOperationActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            activityRef.get()
                ?.takeIf {
                    it.canContinue()
                }?.run {
                    when (msg.what) {
                        100 -> {
                            // Clearing pending 100s first keeps a single loop. If showPrice posts
                            // 100 while a delayed 100 is queued, handling the new one removes the
                            // old one before re-posting, so prices still load once per 30 s.
                            this@RefreshHandler.removeMessages(100)
                            this.presenter?.loadOrderPrice(orderDetail, this)
                            // Re-posts itself, so one message 100 reloads the price every 30000 ms
                            // until hidePrice, tokenExpired or onDestroy clear the queue.
                            sendEmptyMessageDelayed(
                                100,
                                30000L
                            )
                        }
                        else -> {
                        }
                    }
                }
        }

    }


    /**
     * Set from the ORDER_NO_EXTRA intent extra by ARouter injection in onCreate. When null or
     * empty, dealIntent finishes the screen and loadOrder refuses to load.
     */
    @JvmField
    @Autowired(name = "ORDER_NO_EXTRA")
    var orderNo: String? = null

    /**
     * Latest order passed in by showOrderOnMap or showSendBillFragment; null until one of them
     * runs. The price poll, slide button, sendBill and onOrderStatusChanged all read it.
     */
    private var orderDetail: OrderDetail? = null

    private var presenter: OrderOperationPresenter? = null

    /**
     * Kept so tokenExpired can stop the status poll before AutoDispose ends it at ON_DESTROY.
     */
    private var disposable: Disposable? = null

    /**
     * Assigned in initView; calling updateRecordComponent(false) before that throws, because the
     * lateinit property is still uninitialised.
     */
    private lateinit var mComponentContainer: LifeCycleComponentContainer<LifeCycleLogger>

   private val logTag = "OrderOperationActivity"

    /**
     * Tag last accepted by switchFragment; written into the saved-state bundle under TAG.
     */
    private var currentTag = "OrderBDMapFragment"

    private var handler : RefreshHandler? = null

    override fun getToolbar(): CustomToolbar? = null

    override fun getLayoutId(): Int =
        R.layout.order_operation_activity

    /**
     * Builds the handler and presenter first, since every later step uses them. On a fresh start
     * it adds the fragments, requests the order detail and starts the status poll. When
     * savedInstanceState is non-null, the activity is being recreated; it routes to the splash
     * path instead of rebuilding the screen.
     */
    override fun initData(savedInstanceState: Bundle?) {

        handler = RefreshHandler(
            this
        )

        presenter = OrderOperationPresenter(
            getSkioApi()
        )

        if (savedInstanceState == null) {

            initFragments()

            loadOrder(
                true
            )

            LogUtil.i(
                logTag,
                "init Navigation"
            )

            startOrderPolling()

            return
        }

        JumpUtil.gotoPath(
            "/app/splash"
        )

    }

    /**
     * Observable.interval first emits after 30 s and then every 30 s. Ticks are observed on the
     * main thread, and the subscription is disposed automatically at ON_DESTROY. Each tick asks
     * the presenter for the status of orderNo.
     */
    private fun startOrderPolling() {

        // 定时（30 秒）查询订单
        disposable = Observable.interval(
            30L,
            TimeUnit.SECONDS
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).`as`(
            AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(
                    this, Lifecycle.Event.ON_DESTROY
                )
            )
        ).subscribe {

            presenter?.loadOrderStatus(
                this,
                orderNo
            )

        }

    }

    /**
     * Adds both the map and bill fragments to the same container, hidden, so later switches only
     * toggle visibility. These tags must match the strings used by switchFragment, showOrderOnMap,
     * showSendBillFragment and sendBill, because the fragments are found again only by tag.
     */
    private fun initFragments() {

        LogUtil.i(logTag, "initFragment")

        val trackFragment = BaseMapFragment.create("OrderBDMapFragment")

        val fragment = OrderSendBillFragment.newInstance()

        supportFragmentManager.beginTransaction().apply {

            add(
                R.id.fragment_holder,
                trackFragment,
                "OrderBDMapFragment"
            )

            add(
                R.id.fragment_holder,
                fragment,
                "OrderSendBillFragment"
            )

            hide(fragment)

            hide(trackFragment)

            commit()

        }

    }

    /**
     * Trims the activity stack to this screen and MainActivity, then registers named lifecycle
     * components. The container is added as an observer of this activity's lifecycle.
     */
    override fun initView() {

        ActivityLifecycleManager.clearStackExceptStr(
            listOf(
                "OrderOperationActivity",
                "MainActivity"
            )
        )

        val order = DriverSession.instance.getCurrentOrder()

        // The key "RecordComponent" must match the one updateRecordComponent notifies. Its order
        // number comes from DriverSession's current order, which may be null or differ from
        // orderNo.
        val components = mapOf(
            "EventBusComponent" to EventBusLifecycleComponent(this),
            "NavigationComponent" to TrackingLifecycleComponent(),
            "LocationComponent" to LocationSwitchComponent(this),
            "PermissionComponent" to LocationPermissionComponent(this),
            "RecordComponent" to RecordComponent(this, order?.orderNo)
        )

        mComponentContainer = LifeCycleComponentContainer()

        mComponentContainer.addComponents(components)

        lifecycle.addObserver(mComponentContainer)

    }

    override fun registerListener() {

        val slideSwitchView = findViewById<SlideRightView>(
            R.id.btn_slide_view
        )!!

        // Releasing the slide hands the current orderDetail, possibly null, to the presenter's
        // dispatchOrderStatus.
        slideSwitchView.setOnReleasedListener(object : SlideRightView.OnReleasedListener {
            override fun onReleased() {

                presenter?.dispatchOrderStatus(
                    this@OrderOperationActivity,
                    orderDetail
                )

            }
        })

    }

    /**
     * Shows the map fragment, hides the bill fragment and removes any navigation fragment, then
     * passes the order to the map.
     */
    fun showOrderOnMap(mOrder: OrderDetail?) {

        this.orderDetail = mOrder

        switchFragment(
            "OrderBDMapFragment"
        )

        val f = supportFragmentManager.findFragmentByTag(
            "OrderBDMapFragment"
        ) as BaseMapFragment?

        f?.updateOrder(
            orderDetail
        )

    }

    /**
     * Shows the bill fragment, clears the map and opens a loading dialog before binding the order
     * to the bill fragment.
     */
    fun showSendBillFragment(mOrder: OrderDetail?) {

        this.orderDetail = mOrder

        switchFragment(
            "OrderSendBillFragment"
        )

        val f = supportFragmentManager.findFragmentByTag(
            "OrderSendBillFragment"
        ) as OrderSendBillFragment?

        val trackFragment = supportFragmentManager.findFragmentByTag(
            "OrderBDMapFragment"
        ) as OrderBDMapFragment?

        trackFragment?.clearMap()

        showLoadingDialog()

        f?.bindOrder(orderDetail)

    }

    /**
     * true tells RecordingService that the order is finished; false only notifies the
     * "RecordComponent" entry in the container.
     */
    fun updateRecordComponent(orderFinishEvent: Boolean) {

        if (orderFinishEvent) {

            RecordingService.Companion().setOrderFinished(
                true
            )  // 通知录音服务订单已结束

        } else {

            mComponentContainer.notifyComponent(
                "RecordComponent"
            )

        }

    }


    /**
     * With a stored detail, asks the presenter to refresh the view from it. With none, opens the
     * retry dialog and passes orderNo as the title.
     */
    fun reloadOrder() {

        val detail = orderDetail

        if (detail != null) {

            presenter?.refreshOrderView(
                this@OrderOperationActivity,
                detail
            )

        } else {

            // 没有订单详情，弹出重新加载对话框
            showReloadDialog(
                orderNo
            )

        }

    }

    /**
     * An empty orderNo shows a toast and ends the screen at once. A missing location only shows a
     * "locating" toast, and the screen carries on.
     */
    override fun dealIntent(intent: Intent) {

        if (TextUtils.isEmpty(orderNo)) {

            ToastUtil.showToast(this, getString(R.string.str_order_id_empty_error))

            finish()

            return
        }

        // 判断定位是否为空并处理
        DriverSession.instance.getLocation()?.run {

        } ?: kotlin.run {

            ToastUtil.showToast(
                this,
                getString(R.string.str_locating)
            )

        }


    }

    /**
     * Collects the bill request and remark from the bill fragment. If that fragment is not found,
     * both are passed to the presenter as null.
     */
    fun sendBill() {

        val sendBillFragment = supportFragmentManager.findFragmentByTag(
            "OrderSendBillFragment"
        ) as OrderSendBillFragment?

        val sendBill = sendBillFragment?.getSendBillRequest()

        presenter?.sendBill(
            this,
            sendBill,
            orderDetail,
            sendBillFragment?.getRemark()
        )

    }

    /**
     * Starts the price loop by posting message 100 at once; RefreshHandler then repeats it every
     * 30 s, reading orderDetail each time it fires.
     */
    fun showPrice(mOrder: OrderDetail?) {

        LogUtil.i(logTag, "showPrice")

        handler?.takeIf {
            it is RefreshHandler
        }?.run {
            sendEmptyMessage(100)  // Handler 启动轮询机制
        }

    }

    /**
     * Requests the detail for orderNo and forwards isRefresh to the presenter. An empty orderNo
     * only shows a toast and makes no request.
     */
    private fun loadOrder(
        isRefresh: Boolean = false
    ) {

        if (TextUtils.isEmpty(orderNo)) {
            ToastUtil.showToast(
                this, getString(R.string.str_err_order_no_empty)
            )
            return
        }

        presenter?.loadOrderDetail(
            orderNo,
            this,
            isRefresh
        )

    }

    /**
     * desc   : 订单状态与当前订单不一致时重新加载订单
     */
    fun onOrderStatusChanged(status: Int?) {

        // The return inside these inline lambdas exits onOrderStatusChanged itself. Example:
        // status 3 with orderDetail.orderStatus 3 returns without reloading. Status 4, a null
        // status or a null orderDetail falls through to loadOrder(false).
        status?.run {
            orderDetail?.apply {
                if(orderStatus == status) {
                    return
                }
            }
        }

        // 重新拉
        loadOrder(
            false
        )

    }

    /**
     * A null or empty msg is replaced by the generic server-error text. When reload is true,
     * reloadOrder then redraws the view or asks the user to retry.
     */
    override fun showMessage(msg: String?, reload: Boolean) {

        val text = if (TextUtils.isEmpty(msg)) {
            getString(R.string.str_server_error)
        } else {
            msg ?: ""
        }

        ToastUtil.showToast(
            this,
            text
        )

        if (reload) {
            reloadOrder()
        }

    }

    /**
     * An empty message falls back to the load-failure text. Retry reloads the order. Exit posts a
     * MainAction query, clears the session order and closes the screen.
     */
    override fun showReloadDialog(title: String?, message: String?) {
        var msgTemp = ""
        msgTemp = if (TextUtils.isEmpty(message)) {
            getString(R.string.str_load_order_failure)
        } else {
            message ?: ""
        }
        DialogUtil.showAppDialog(
            this,

            msgTemp,

            getString(R.string.btn_retry),

            getString(R.string.btn_exit),

            {
                loadOrder(
                    false
                )
            }, {

                EventBus.getDefault().post(
                    MainAction(MainAction.Action.ACTION_QUERY)
                )

                DriverSession.instance.clearOrder()

                finish()

            }

        )

    }

    /**
     * Looks the view up as nullable, so nothing happens if the layout lacks the slide view.
     */
    fun setSlideContentText(contentText: String?) {

        val slideSwitchView = findViewById<SlideRightView?>(R.id.btn_slide_view)

        slideSwitchView?.setOption(
            contentText
        )

    }

    /**
     * An empty or null price is ignored. Other text goes through the BigDecimal constructor, so it
     * must be a decimal string such as "12.50", or NumberFormatException is thrown. The value is
     * then formatted by format2Money(true) into the slide's right-hand text.
     */
    fun updatePrice(price: String?) {

        LogUtil.i(logTag, "updatePrice:", price)

        if (!TextUtils.isEmpty(price)) {

            val slideSwitchView = findViewById<SlideRightView?>(
                R.id.btn_slide_view
            )

            slideSwitchView?.setRightMsg(
                java.math.BigDecimal(price).format2Money(
                    true
                )
            )

        }

    }

    /**
     * removeCallbacksAndMessages(null) drops every queued message, which stops the price loop
     * until showPrice posts 100 again.
     */
    fun hidePrice() {

        LogUtil.i(logTag, "hiddenPrice")

        handler?.removeCallbacksAndMessages(
            null
        )

        // Clear slide switch view text.
        val slideSwitchView =
            findViewById<SlideRightView?>(R.id.btn_slide_view)

        slideSwitchView?.clearRightMsg()

    }

    /**
     * An empty msg falls back to the order-data-error text. The dialog is built on
     * ActivityLifecycleManager's foreground activity rather than on this one. It cannot be
     * cancelled and shows only a confirm button; ExitDialogListener goes home when goHome is true.
     */
    fun showErrorDialog(msg: String, goHome: Boolean) {
        var msgTemp = ""
        msgTemp = if (TextUtils.isEmpty(msg)) {
            getString(R.string.str_order_data_error)
        } else {
            msg
        }
        val builder = SkioAlertDialog.Builder(
            ActivityLifecycleManager.foregroundActivity
        )
        builder.setTitle(msgTemp)
        builder.setPositiveText(getString(R.string.btn_confirm))
        builder.setCancelable(false)
        builder.setHideNegative()
        builder.setPositiveListener(ExitDialogListener(goHome))
        builder.create().show()
    }

    /**
     * Shows the fragment for tag and hides the others in one transaction. Switching to map or bill
     * removes any navigation fragment. Switching to navigation adds a new NavigationFragment and
     * hides map and bill. An empty tag returns early; an unknown tag updates currentTag but
     * commits nothing.
     */
    fun switchFragment(tag: String) {

        if (TextUtils.isEmpty(tag)) {
            return
        }
        currentTag = tag

        val mapFragment = supportFragmentManager.findFragmentByTag(
            "OrderBDMapFragment"
        )
        val billFragment = supportFragmentManager.findFragmentByTag(
            "OrderSendBillFragment"
        )

        val navFragment = supportFragmentManager.findFragmentByTag(
            "NavigationFragment"
        )

        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()

        when (tag) {
            "OrderBDMapFragment" -> {

                mapFragment?.run {
                    ft.show(
                        this
                    )
                }

                billFragment?.run {
                    ft.hide(
                        this
                    )
                }

                navFragment?.run {
                    ft.remove(
                        this
                    )
                }

                ft.commit()

            }
            "OrderSendBillFragment" -> {

                billFragment?.run {
                    ft.show(
                        this
                    )
                }

                mapFragment?.run {
                    ft.hide(
                        this
                    )
                }

                navFragment?.run {
                    ft.remove(
                        this
                    )
                }

                ft.commit()

            }

            "NavigationFragment" -> {

                ft.apply {
                    add(
                        R.id.fragment_holder,
                        NavigationFragment.newInstance(),
                        "NavigationFragment"
                    )

                    mapFragment?.run {
                        hide(
                            this
                        )
                    }


                    billFragment?.run {
                        hide(
                            this
                        )
                    }

                    commit()
                }

            }
        }

    }

    @Subscribe(
        threadMode = ThreadMode.MAIN, priority = 0, sticky = false)
    /**
     * Acts only when the cancelled order number equals the stored order's. It marks recording as
     * finished and shows a non-cancellable dialog whose confirm button goes home.
     */
    fun onOrderCancelledReceived(orderCancelledEvent: OrderCancelledEvent) {

        if (orderCancelledEvent.orderNo == orderDetail?.orderNo) {
            RecordingService.Companion().setOrderFinished(true)
            showErrorDialog(
                orderCancelledEvent.msg ?: "", true
            )
        }

    }

    /**
     * Request code 101 with RESULT_OK continues the pickup step through the presenter. Any other
     * result, including cancellation or a different request code, reloads the order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 101) {

            presenter?.onPickupClicked(
                this,
                orderDetail
            )

        } else {

            loadOrder(
                false
            )

        }

    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * When the stored order's orderStatus equals 3, the price loop restarts each time the screen
     * resumes.
     */
    override fun onResume() {

        super.onResume()

        orderDetail?.takeIf {
            it.orderStatus == 3
        }?.apply {
            showPrice(
                this
            )
        }

    }

    /**
     * Stores currentTag under "TAG" in the bundle passed to a recreated instance.
     */
    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)

        outState.putString(
            "TAG",
            currentTag
        )

    }

    @Subscribe(
        threadMode = ThreadMode.MAIN, priority = 0, sticky = false
    )
    /**
     * Leaving navigation reloads the order detail from the presenter.
     */
    fun exitNavigation(event: ExitNavigationEvent?) {
       loadOrder(
           false
       )
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN, priority = 0, sticky = false
    )
    /**
     * Adds a navigation fragment and hides the map and bill fragments.
     */
    fun startNavigation(event: StartNavigationEvent?) {
        switchFragment(
            "NavigationFragment"
        )
    }

    @Subscribe(
        threadMode = org.greenrobot.eventbus.ThreadMode.MAIN
    )
    /**
     * Stops both polls, the Rx status interval and the handler's price loop, so no more order
     * requests are sent after the token expires.
     */
    fun tokenExpired(event: TokenExpiredEvent) {

        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }

        handler?.run {
            removeCallbacksAndMessages(null)
        }

    }

    /**
     * Clears queued price messages before the activity is torn down; the Rx poll is ended
     * separately by AutoDispose at ON_DESTROY.
     */
    override fun onDestroy() {

        handler?.run {
            removeCallbacksAndMessages(null)
        }

        super.onDestroy()

    }

    override fun onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * Sets window flags that keep the screen on and show it over the lock screen. ARouter.inject
     * runs before super.onCreate, so orderNo is already set before the base class's creation steps
     * run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // keep screen on and show over the lock screen
        window.addFlags(
            android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        or android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        or android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        or android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )

        // 依赖注入
        ARouter.getInstance().inject(
            this
        )

        super.onCreate(savedInstanceState)


    }

    /**
     * Confirm handler for showErrorDialog: navigates to the home path when isHome is true, then
     * always dismisses the dialog.
     */
    private class ExitDialogListener constructor(
        private val isHome: Boolean
    ) : SkioAlertDialog.PositiveClickListener {

        override fun onClick(content: String?, dialog: SkioAlertDialog) {

            if (isHome) {
                JumpUtil.gotoPath(
                    "/app/home"
                )
            }

            dialog.dismiss()
        }

    }

}
