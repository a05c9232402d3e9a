/*
 * Runs the screen for one order, identified by the "order_id" extra that start() puts on the
 * intent. OrderOperationPresenter loads, checks, prices and bills the order, and it calls back
 * into showMap, showSendBill, updatePrice and the dialogs. Three fragments share one container:
 * the map and send-bill fragments are added once and then shown or hidden, while a navigation
 * fragment is added or removed by switchFragment. Two 30-second loops run side by side: an Rx
 * interval that calls checkOrder, and OrderHandler's message 100, which refreshes the price.
 * EventBus subscribers react to navigation start and exit, to cancellation of this order and to
 * token expiry.
 */
package com.dorrenor.module.business.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import com.dorrenor.ordermodule.lifecycle.LifeCycleLogger as BaseComponent
import app.core.module.business.component.EventBusComponent
import app.core.module.business.component.NavigationComponent
import app.core.module.business.presenter.OrderOperationPresenter
import app.core.module.business.view.order.BaseMapFragment
import app.core.module.business.view.order.OrderSendBillFragment
import com.dorrenor.module.common.utils.formatPrice
import com.dorrenor.module.common.utils.showMessage
import com.bralevex.library.util.app.ActivityLifecycleManager as ActivityStackUtils
import com.dorrenor.module.common.utils.showToast
import app.core.module.navigation.ui.fragment.NavigationFragment
import com.dorrenor.RecordingService
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.module.basecommon.utils.DialogUtils
import com.dorrenor.module.basecommon.views.SlideRightView
import com.dorrenor.module.business.R
import com.dorrenor.module.business.lifecycle.LifeCycleComponentContainer
import com.dorrenor.module.business.lifecycle.LocationComponent
import com.dorrenor.module.business.lifecycle.PermissionComponent
import com.dorrenor.module.business.lifecycle.RecordComponent
import com.dorrenor.module.business.model.entity.event.OrderCancelledEvent
import com.dorrenor.module.business.mvp.contract.OrderOperationView
import com.dorrenor.module.business.ui.base.BaseKoinActivity
import com.dorrenor.module.rpc.event.ExitNavigationEvent
import com.dorrenor.module.rpc.event.MainAction
import com.dorrenor.module.rpc.event.StartNavigationEvent
import com.dorrenor.module.basecommon.response.order.OrderDetail
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.slf4j.LoggerFactory

class OrderOperationActivity : BaseKoinActivity(), OrderOperationView {
    /**
     * Last tag passed to switchFragment; onSaveInstanceState writes it under "TAG".
     */
    private var currentTag: String = "OrderBDMapFragment"
    private val logger = LoggerFactory.getLogger("OrderOperationActivity")
    /**
     * Holds the order-check poll from startTimer so that tokenExpired can dispose it; AutoDispose
     * also ends it at ON_DESTROY.
     */
    private var disposable: Disposable? = null

    /**
     * Components are keyed by name, so notifyComponent("RecordComponent") reaches one of them; the
     * container gets lifecycle callbacks as an observer.
     */
    private lateinit var componentContainer: LifeCycleComponentContainer<BaseComponent>

    private var presenter: OrderOperationPresenter? = null

    /**
     * Set by showMap and showSendBill from the presenter's results; it stays null until the first
     * load succeeds.
     */
    private var orderDetail: OrderDetail? = null
    private var orderId: String? = null

    /**
     * Created in initData on the main thread, so the no-argument Handler binds to that thread's
     * looper.
     */
    private var handler: OrderHandler? = null

    @Subscribe(sticky = false, priority = 0, threadMode = ThreadMode.MAIN)
    fun exitNavigation(event: ExitNavigationEvent) {
        loadOrder()

    }

    override fun getLayoutId(): Int {
        return R.layout.order_operation_activity
    }

    override fun initView() {
        // Closes every activity on the stack except this one and MainActivity.
        ActivityStackUtils.clearStackExcept(listOf(OrderOperationActivity::class.java, MainActivity::class.java))
        // The map keys are the names that notifyComponent uses; RecordComponent gets orderId as it
        // stands at this call, which may be null.
        val map = mapOf(
            "EventBusComponent" to EventBusComponent(this),
            "NavigationComponent" to NavigationComponent(),
            "LocationComponent" to LocationComponent(this),
            "PermissionComponent" to PermissionComponent(this),
            "RecordComponent" to RecordComponent(this, orderId)
        )
        componentContainer = LifeCycleComponentContainer()
        componentContainer.addComponents(map)

        lifecycle.addObserver(componentContainer)
    }


    override fun setupListeners() {
        // Passes the current orderDetail, which may be null, to the presenter when the slider is
        // released.
        findViewById<SlideRightView>(R.id.btn_slide_view)?.setOnReleasedListener(SlideRightView.OnReleasedListener {
            presenter?.onSlideReleased(this@OrderOperationActivity, orderDetail)
        })
    }

    fun startTimer() {
        // The first tick comes 30 seconds after subscribing, not at once; each tick calls
        // checkOrder on the main thread.
        disposable = Observable.interval(30L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                presenter?.checkOrder(this, orderId)
            }
    }


    fun hidePrice() {
        logger.info("hiddenPrice")
        // Removing every message stops the message-100 price loop that showPrice started.
        handler?.removeCallbacksAndMessages(null)
        findViewById<SlideRightView>(R.id.btn_slide_view)?.clearRightMsg()
    }

    fun initFragments() {
        logger.info("initFragment")
        // Both fragments start hidden; switchFragment later shows one of them by the same tag
        // strings used here.
        val mapFragment = BaseMapFragment.create("OrderBDMapFragment")
        val sendBillFragment = OrderSendBillFragment.newInstance()
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.fragment_holder, mapFragment, "OrderBDMapFragment")
        ft.add(R.id.fragment_holder, sendBillFragment, "OrderSendBillFragment")
        ft.hide(sendBillFragment)
        ft.hide(mapFragment)
        ft.commit()

    }

    fun refreshOrder() {
        // The local copy lets the null check smart-cast; with no order yet, the reload dialog is
        // shown, with orderId passed as its title.
        val detail = orderDetail
        if (detail != null) {
            presenter?.refreshOrder(this, detail)
        } else {
            showReloadDialog(orderId, "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flags go on the window before super.onCreate, so the screen shows over the lock
        // screen, turns on and stays on.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Drops a pending message 100 so the price loop does not fire after destroy.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @Subscribe(sticky = false, priority = 0, threadMode = ThreadMode.MAIN)
    fun onOrderCancelledReceived(event: OrderCancelledEvent) {
        // Compares with the cached order's number; when orderDetail is null the event's orderNo is
        // compared with null.
        if (event.orderNo == orderDetail?.orderNo) {
            RecordingService.recording = true
            showErrorDialog(event.msg ?: "", true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Status 3 restarts the price loop on every resume.
        if (orderDetail != null && orderDetail!!.orderStatus == 3) {
            showPrice(orderDetail)
        }
    }

    /**
     * The empty body means the back key does nothing on this screen.
     */
    override fun onBackPressed() {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("TAG", currentTag)
    }


    override fun onStart() {
        super.onStart()
    }


    fun sendBill() {
        // The cast is to a nullable type, so a missing fragment gives null, and the request, the
        // remark or both reach the presenter as null.
        val sendBillFragment =
            supportFragmentManager.findFragmentByTag("OrderSendBillFragment") as OrderSendBillFragment?
        val request = sendBillFragment?.getSendBillRequest()

        presenter?.sendBill(this, request, orderDetail, sendBillFragment?.getRemark())
    }

    override fun showLoading() = showLoading2()

    override fun hideLoading() = dismissLoading()

    override fun showMessage(msg: String?, flag: Boolean) {
        var m = msg
        // A null or empty message is replaced by the server-error string; flag true then refreshes
        // the order.
        m = if (TextUtils.isEmpty(m)) getString(R.string.str_server_error) else m ?: ""
        showMessage(this, m)
        if (flag) {
            refreshOrder()
        }
    }

    override fun showReloadDialog(title: String?, message: String?) {
        var m = message
        // Only the message gets a fallback text; the retry button reloads the order, and the exit
        // button asks the main screen to query again, clears the cached order and closes this
        // screen.
        m = if (TextUtils.isEmpty(message)) getString(R.string.str_load_order_failure) else message ?: ""
        DialogUtils.showAppDialog(
            this@OrderOperationActivity, m, getString(
                R.string.btn_retry
            ), getString(R.string.btn_exit),
            {
                loadOrder()
            }
        ) {
            EventBus.getDefault()
                .post(MainAction(MainAction.Action.ACTION_QUERY))
            CacheModel.instance.order = null
            finish()
        }
    }

    @Subscribe(sticky = false, priority = 0, threadMode = ThreadMode.MAIN)
    fun startNavigation(navigationEvent: StartNavigationEvent) {
        // A new NavigationFragment instance is added on each event.
        switchFragment("NavigationFragment")

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenExpired(event: TokenExpiredEvent) {
        // Stops the poll and the price loop; the activity itself stays open.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        handler?.removeCallbacksAndMessages(null)
    }


    override fun handleIntent(intent: Intent) {
        // Reads the id that start() put under "order_id".
        orderId = intent.getStringExtra("order_id")

    }

    fun updateRecordComponent(flag: Boolean) {
        // True sets the recording flag directly; false hands off to RecordComponent through the
        // container.
        if (flag) {
            RecordingService.recording = true
        } else {
            componentContainer.notifyComponent("RecordComponent")
        }

    }

    fun showSendBill(detail: OrderDetail?) {
        // The detail is stored before switching, so a later sendBill uses this order.
        orderDetail = detail
        switchFragment("OrderSendBillFragment")
        val sendBillFragment =
            supportFragmentManager.findFragmentByTag("OrderSendBillFragment") as OrderSendBillFragment?

        showLoading2()
        sendBillFragment?.bindOrder(orderDetail)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The handler and presenter must exist before loadOrder and startTimer use them.
        handler = OrderHandler(this)
        presenter = OrderOperationPresenter(skioApi)
        // On a fresh start it adds the fragments, loads with flag true and starts polling; after a
        // restore it launches SplashActivity instead.
        if (savedInstanceState == null) {
            initFragments()
            loadOrder(true)
            logger.info("init Navigation")
            startTimer()
        } else {
            val splashIntent = Intent(this, SplashActivity::class.java)
            startActivity(splashIntent)
        }

    }

    fun switchFragment(tag: String) {
        // An empty tag changes nothing; any tag not listed below still updates currentTag but
        // commits no transaction.
        if (TextUtils.isEmpty(tag)) return
        currentTag = tag
        val fm = supportFragmentManager
        val mapFragment = fm.findFragmentByTag("OrderBDMapFragment")
        val sendBillFragment = fm.findFragmentByTag("OrderSendBillFragment")
        val navigationFragment = fm.findFragmentByTag("NavigationFragment")
        val ft = fm.beginTransaction()

        // The map and send-bill fragments are toggled with show/hide so they keep their state; the
        // navigation fragment is removed rather than hidden.
        when (tag) {
            "OrderBDMapFragment" -> {
                if (mapFragment != null) {
                    ft.show(mapFragment)
                }
                if (sendBillFragment != null) {
                    ft.hide(sendBillFragment)
                }
                if (navigationFragment != null) {
                    ft.remove(navigationFragment)
                }
                ft.commit()
            }
            "OrderSendBillFragment" -> {
                if (sendBillFragment != null) {
                    ft.show(sendBillFragment)
                }
                if (mapFragment != null) {
                    ft.hide(mapFragment)
                }
                if (navigationFragment != null) {
                    ft.remove(navigationFragment)
                }
                ft.commit()
            }
            "NavigationFragment" -> {
                ft.add(R.id.fragment_holder, NavigationFragment.newInstance(), "NavigationFragment")
                if (mapFragment != null) {
                    ft.hide(mapFragment)
                }
                if (sendBillFragment != null) {
                    ft.hide(sendBillFragment)
                }
                ft.commit()
            }


        }
    }

    fun updatePrice(price: String?) {
        logger.info("updatePrice:{}", price)
        // An empty or null price is skipped; otherwise the text must parse as a BigDecimal, or the
        // constructor throws NumberFormatException.
        if (!TextUtils.isEmpty(price)) {
            findViewById<SlideRightView>(R.id.btn_slide_view)?.setRightMsg(
                formatPrice(
                    BigDecimal(price), true)
            )
        }
    }

    fun showMap(detail: OrderDetail?) {
        orderDetail = detail
        switchFragment("OrderBDMapFragment")
        val mapFragment =
            supportFragmentManager.findFragmentByTag("OrderBDMapFragment") as BaseMapFragment?
        mapFragment?.updateOrder(detail)
    }

    fun setSlideOption(option: String?) {
        // The slider is reset before its new option text is set.
        findViewById<SlideRightView>(R.id.btn_slide_view)?.reset()
        findViewById<SlideRightView>(R.id.btn_slide_view)?.setOption(option)
    }

    fun loadOrder(flag: Boolean = false) {
        // A null or empty orderId shows an error message and makes no request.
        if (TextUtils.isEmpty(orderId)) {
            showMessage(this, getString(R.string.str_err_order_no_empty))
            return
        }
        presenter?.loadOrder(orderId ?: "", this, flag)
    }

    fun showErrorDialog(msg: String, finish: Boolean) {
        // An empty msg falls back to the generic order-data error text.
        val message = if (TextUtils.isEmpty(msg)) getString(R.string.str_order_data_error) else msg
        // The dialog is shown on the foreground activity when there is one, otherwise on this one.
        DialogUtils.showAppDialogSingleUnCancel(ActivityStackUtils.foregroundActivity ?: this,
            message, getString(R.string.btn_confirm)
        ) {
            // The foreground activity is finished, and then this one too if it differs; a null
            // foreground also counts as different, so this one finishes.
            if (finish) {
                ActivityStackUtils.foregroundActivity?.finish()
                if (ActivityStackUtils.foregroundActivity !=
                    this@OrderOperationActivity
                ) {
                    finish()
                }
            }

        }
    }

    // Reloads the order unless the given status equals the current one.
    fun checkOrderStatus(status: Int?) {
        // A null status or a null orderDetail always reloads; for example, a cached status of 3
        // with status 3 returns early, while status 4 reloads.
        if (status != null && orderDetail != null && orderDetail!!.orderStatus == status) {
            return
        }
        loadOrder()
    }

    fun showPrice(detail: OrderDetail?) {
        logger.info("showPrice")
        // The detail argument is not used. The first message-100 run refreshes at once, and each
        // run re-posts itself 30 seconds later.
        handler?.sendEmptyMessage(100)
    }

    /**
     * It keeps only a weak reference, so a queued message does not keep a destroyed activity
     * alive.
     */
    class OrderHandler(activity: OrderOperationActivity) : Handler() {
        private val activityRef: WeakReference<OrderOperationActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get()
            if (activity != null) {
                // The loop ends when the activity is collected or canContinue is false.
                // removeMessages(100) drops extra queued copies, so repeated showPrice calls still
                // leave one 30-second loop.
                if (activity.canContinue() && msg.what == 100) {
                    removeMessages(100)
                    activity.presenter?.refreshPrice(activity.orderDetail, activity)
                    // Repeat every 30 seconds
                    sendEmptyMessageDelayed(100, (30 * 1000).toLong())
                }
            }
        }
    }

    companion object {
        /**
         * It refuses with a toast when orderId is empty or no location is cached; a null activity
         * means no activity is started. NEW_TASK and EXCLUDE_FROM_RECENTS put the screen in a new
         * task that does not appear in recents.
         */
        fun start(orderId: String?, activity: Activity?) {
            if (TextUtils.isEmpty(orderId)) {
                showToast(
                    activity,
                    activity?.getString(R.string.str_order_id_empty_error),
                    0
                )
                return
            }
            if(CacheModel.instance.location == null){
                showToast(
                    activity,
                    activity?.getString(R.string.str_locating),
                    0
                )
                return
            }

            val intent = Intent(activity, OrderOperationActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            )
            intent.putExtra("order_id", orderId)
            activity?.startActivity(intent)
        }
    }
}
