/*
 * Runs the home screen: a side drawer menu, a go-online / go-offline toggle, today's order totals,
 * a banner carousel and a message list fed by MessageViewModel. The base class hooks wire it up:
 * initView sets up the list and its LiveData observers, initData creates MainPresenter and starts
 * the first requests, and setupListeners binds the menu entries and work buttons. Work status, the
 * logged-in user and the unread push count live in CacheModel.instance, which the toggle and the
 * red dots read. Push payloads that arrive in an intent are parsed into MessageEntity and routed
 * by the companion's dispatchEvent, which also serves clicks on push items in the list.
 */
package com.dorrenor.module.business.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.ms.banner.Banner
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.entity.UserEntity
import com.dorrenor.module.business.R
import com.dorrenor.module.business.model.entity.MessageEntity
import com.dorrenor.module.business.model.entity.MessageEntityJsonAdapter
import com.dorrenor.module.business.presenters.MainPresenter
import com.dorrenor.module.business.ui.adapter.HomeMessageAdapter
import com.dorrenor.module.business.ui.base.BaseBarActivity
import com.dorrenor.module.business.viewmodel.MessageViewModel
import com.dorrenor.module.business.webview.WebViewActivity
import com.dorrenor.module.loginmodule.R as LoginR
import com.dorrenor.module.basecommon.response.driver.BannerResponse
import com.dorrenor.module.basecommon.response.driver.EventMessage
import com.dorrenor.module.basecommon.response.driver.TodaySummary
import io.reactivex.Observable
import java.math.BigDecimal
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_main.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.slf4j.LoggerFactory
import shared.core.device.DeviceCheck
import shared.lib.core.update.UpdateManager as StartupChecker
import com.dorrenor.module.common.config.url.AppConfig
import com.bralevex.library.http.extens.async as applySchedulers
import com.bralevex.library.http.extens.bindLifecycle as autoDisposable
import com.dorrenor.module.common.utils.pos2
import com.dorrenor.module.common.ext.preventDoubleClick
import com.bralevex.library.util.app.ActivityLifecycleManager as ActivityStackUtils
import com.bralevex.library.util.device.BatteryUtil
import shared.core.framework.common.utils.EventTracker
import com.dorrenor.module.common.utils.ToastUtils
import com.bralevex.library.util.json.MoshiFactory
import shared.core.framework.common.utils.permission.Permission
import shared.core.framework.common.utils.permission.PermissionCallback
import com.bralevex.library.log.banner.BannerImageHolder
import com.bralevex.library.baselibrary.rpc.RpcImplManager
import shared.core.framework.ui.decoration.ListDividerDecoration

/**
 * Reachable through the router path /app/home. Views such as drawer_layout, banner and
 * btn_stop_working are the synthetic accessors generated from activity_main.
 */
@Route(path = "/app/home")
class MainActivity : BaseBarActivity() {

    /**
     * The companion helpers take the Context or Activity as a parameter, so callers do not need a
     * MainActivity instance.
     */
    companion object {
        /**
         * Opens this app's system details page, where the user can grant permissions that were
         * denied. FLAG_ACTIVITY_NEW_TASK is needed when the passed context is not an Activity.
         */
        fun openAppSettings(context: Context) {
            val mIntent = Intent()
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            mIntent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(mIntent)
        }

        /**
         * Copies the seven routing fields of a MessageEntity into an EventMessage, so list clicks
         * and push intents share one dispatch path.
         */
        fun handleMessage(messageEntity: MessageEntity, activity: Activity) {
            val eventMessage = EventMessage(
                messageEntity.messageNo,
                messageEntity.title,
                messageEntity.summary,
                messageEntity.coverPicture,
                messageEntity.contextType,
                messageEntity.context,
                messageEntity.messageTime
            )

            dispatchEvent(eventMessage, activity)
        }

        /**
         * Routes on contextType. 0 opens the message page by messageNo, 1 treats context as a URL
         * to load under a fixed title, and 2 treats context as an in-app screen code. Any other
         * type does nothing, and a null messageNo or context in cases 0 and 1 also does nothing.
         */
        fun dispatchEvent(eventMessage: EventMessage, activity: Activity) {
            when (eventMessage.contextType) {
                0 -> {
                    val messageNo = eventMessage.messageNo
                    if (messageNo != null)
                        WebViewActivity.launchMessage(activity, messageNo, eventMessage.title)
                }

                1 -> {
                    val context = eventMessage.context
                    if (context != null)
                        WebViewActivity.launchWithTitleAndColors(
                            activity,
                            context,
                            "消息详情",
                            false,
                            null
                        )
                }

                2 -> {
                    // A null or non-numeric context matches no branch.
                    // Codes outside 0..8 are ignored.
                    when (eventMessage.context?.toIntOrNull()) {
                        0 -> {
                            // Each screen code first checks the top of the activity stack, so
                            // tapping a message that points to the screen already in front does
                            // not stack a second copy of it.
                            if (ActivityStackUtils.activityStack.peek() !is MainActivity) {
                                val intent = Intent(activity, MainActivity::class.java)
                                activity.startActivity(intent)
                            }
                        }

                        1 -> {
                            if (ActivityStackUtils.activityStack.peek() !is WalletHomeActivity) {
                                WalletHomeActivity.start(activity)
                            }
                        }

                        2 -> {
                            if (ActivityStackUtils.activityStack.peek() !is WalletListActivity) {
                                WalletListActivity.start(activity)
                            }
                        }

                        3 -> {
                            if (ActivityStackUtils.activityStack.peek() !is OrderListActivity) {
                                val intent = Intent(activity, OrderListActivity::class.java)
                                activity.startActivity(intent)
                            }
                        }

                        4 -> {
                            if (ActivityStackUtils.activityStack.peek() !is MessagesActivity) {
                                val intent = Intent(activity, MessagesActivity::class.java)
                                // Asks the message screen to open on its notification part rather
                                // than on its default view.
                                intent.putExtra("KEY_GOTO_NOTIFICATION", true)
                                activity.startActivity(intent)
                            }
                        }

                        5 -> {
                            if (ActivityStackUtils.activityStack.peek() !is SelfTestActivity) {
                                SelfTestActivity.start(activity)
                            }
                        }

                        6 -> {
                            if (ActivityStackUtils.activityStack.peek() !is AboutUsActivity) {
                                activity.startActivity(Intent(activity, AboutUsActivity::class.java))
                            }
                        }

                        7 -> {
                            if (ActivityStackUtils.activityStack.peek() !is UpdateMobileActivity) {
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        UpdateMobileActivity::class.java
                                    )
                                )
                            }
                        }

                        // Code 8 has no top-of-stack check, so the help center page opens every
                        // time, even on repeat taps.
                        8 -> {
                            WebViewActivity.launch(activity, AppConfig.getHelpCenterUrl())
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives intents handed over by the base class the same push handling as onNewIntent.
     */
    override fun handleIntent(intent: Intent?) {
        handlePushMessage(intent)
    }

    override fun getNavigationIcon(): Int? = R.drawable.ic_account_menu

    /**
     * The toolbar navigation icon opens the drawer from the start edge.
     */
    override fun getNavigationListener(): () -> Unit = {
            drawer_layout?.openDrawer(GravityCompat.START)
        }

    override fun getStatusBarColor(): Int = ContextCompat.getColor(this, R.color.colorPrimary)

    override fun getToolbarTitle(): String = getString(R.string.app_name)

    /**
     * Returns true unconditionally.
     */
    override fun isDarkMode(): Boolean {
        return true
    }

    /**
     * Supplied by Koin and scoped to this activity, so the adapter and the observers share one
     * instance.
     */
    val mMessageViewModel: MessageViewModel by viewModel()

    val log = LoggerFactory.getLogger("MainActivity")

    private var bannerList: List<BannerResponse>? = null

    /**
     * Derived from the UI rather than from the cache: the stop button is visible only after
     * updateWorkButton has shown the ONLINE state, so any other visibility reads as OFFLINE.
     */
    val workStatus: Int
        get() = if (btn_stop_working.visibility == View.VISIBLE) {
            UserEntity.WorkStatus.ONLINE.state
        } else {
            UserEntity.WorkStatus.OFFLINE.state
        }

    /**
     * Stays null until initMessageList runs, which is why the observers use safe calls.
     */
    private var messageAdapter: HomeMessageAdapter? = null

    /**
     * Assigned only in initData. onResume, onDestroy and the red-tip helpers use it, so initData
     * must run before them, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: MainPresenter

    /**
     * The message list reuses the rv_order_news RecyclerView. This step sets only its layout and
     * dividers, and initMessageList attaches the adapter.
     */
    private fun initOrderList() {
        rv_order_news?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_order_news?.addItemDecoration(ListDividerDecoration())
    }

    private fun initMessageList() {
        messageAdapter = HomeMessageAdapter(mMessageViewModel)
        messageAdapter?.openLoadAnimation(1)

        // Builds the view shown when the adapter holds no data, lifting the hint text 100dp above
        // the bottom of the list.
        val viewEmpty: View = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null)
        viewEmpty.findViewById<ImageView>(R.id.iv_empty)?.setImageResource(R.drawable.iv_empty_msg)
        val txtTip = viewEmpty.findViewById<TextView>(R.id.tv_empty)
        txtTip?.text = "暂无消息"
        val layoutParams =
            viewEmpty.findViewById<TextView>(R.id.tv_empty)?.layoutParams as LinearLayout.LayoutParams?
        layoutParams?.bottomMargin = SizeUtils.dp2px(100f)
        viewEmpty.findViewById<TextView>(R.id.tv_empty)?.layoutParams = layoutParams

        messageAdapter?.setEmptyView(viewEmpty)
        // Items with isPush other than 1 open the message list for their app code and skip id.
        // Push items (isPush == 1) go through handleMessage, like a push intent. Items that are
        // not MessageEntity are ignored.
        messageAdapter?.setOnItemClickListener(com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val msg = adapter.getItem(position) as? MessageEntity
            if (msg != null) {
                if (1 != msg.isPush) {
                    // 非PUSH消息，跳转消息列表
                    MessageListActivity.startActionOpen(this@MainActivity, msg.appCode, msg.skipId)
                } else {
                    // PUSH消息，处理消息跳转
                    handleMessage(msg, this)
                }
            }
        })

        rv_order_news?.adapter = messageAdapter
    }

    private fun observeViewModels() {

        // A list of exactly one message is read as a single new arrival and inserted, while any
        // other size, including empty, replaces all data. For example, if the list starts with a
        // pinned item and a new unpinned message arrives, it goes in at index 1 so the pinned item
        // stays on top.
        mMessageViewModel.messagesLiveData.observe(this, Observer { messages ->
            updateRedTip()
            if (messages.size == 1) {
                // A new pinned message while another pinned one is already first cannot simply be
                // inserted, so the whole list is reloaded. This emits again with the full list and
                // takes the setNewData path.
                if (1 == messages.get(0).topFlag) {
                    val item0 = messageAdapter?.getItem(0)
                    // 当前消息已置顶，更新消息列表
                    if (messageAdapter != null && item0?.topFlag == 1) {
                        mMessageViewModel.loadAll()
                    } else {
                        messageAdapter?.addData(0, messages.get(0))
                    }
                } else {
                    val item0 = messageAdapter?.getItem(0)
                    // 若存在置顶消息，将新消息添加在位置1
                    if (messageAdapter != null && item0?.topFlag == 1) {
                        messageAdapter?.addData(1, messages.get(0))
                    } else {
                        messageAdapter?.addData(0, messages.get(0))
                    }
                }
            } else {
                messageAdapter?.setNewData(messages)
            }
            // Scrolls back to the top after each update, so a new message inserted at index 0 or 1
            // comes into view.
            rv_order_news?.scrollToPosition(0)
        })
        // 单条消息更新
        mMessageViewModel.currentMessageLiveData.observe(this, Observer { message ->
            val indexOf = messageAdapter?.data?.indexOf(message)
            if (indexOf != null && indexOf > -1)
                messageAdapter?.refreshNotifyItemChanged(indexOf)
        })
    }

    private fun openSettings() {
        launchActivity(SettingActivity::class.java)
    }

    /**
     * Asks for the startup permissions once from initData. Only when all are granted does it go on
     * to check battery optimization, and on denial it just shows a toast.
     */
    private fun requestPermissions() {
        log.info("reqPermission")
        val callback: PermissionCallback = object : PermissionCallback() {
            override fun onGranted() {
                log.info("reqPermission Permission onGranted")
                checkIgnoreBattery()
            }

            override fun onDenied() {
                log.info("reqPermission Permission onDenied")
                ToastUtils.normalToast(
                    this@MainActivity,
                    "请开启相关权限，否则功能无法正常使用"
                )
            }
        }
        Permission.with(this).apply {
            addPermissions(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
            )
            initPermissions(callback)
            request()
        }
    }

    /**
     * The drawer icon dot and the invite entry dot follow the same presenter flag, so they show
     * and hide together.
     */
    private fun updateInviteRedTip() {
        val show: Boolean = mPresenter.shouldShowBackgroundHint()
        toolbar?.setNavRedTipVisible(show)
        iv_invite_icon_red_tip.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun updateRedTip() {
        val show: Boolean = CacheModel.instance.newMessage.hasNew()
        toolbar?.setRedTipVisible(show)
    }

    /**
     * Interval emits first after six minutes and then every six minutes, and each tick reloads
     * today's totals. It is bound with ON_PAUSE, and onResume creates a new interval each time it
     * runs.
     */
    private fun startRefreshTimer() {
        Observable.interval(6, TimeUnit.MINUTES)
            .applySchedulers()
            .autoDisposable(this, Lifecycle.Event.ON_PAUSE)
            .subscribe {
                loop()
            }
    }

    /**
     * Only a NORMAL driver status may go online. Otherwise the toast shows the server-provided
     * status text, or a fixed fallback when that text is null or empty.
     */
    private fun startWork() {
        if (CacheModel.instance.user.driverStatus == UserEntity.DriverStatus.NORMAL.state) {
            mPresenter.startWork(this, true)
        } else {
            val text =
                if (TextUtils.isEmpty(CacheModel.instance.user.driverStatusShow)) {
                    "该账号状态异常"
                } else {
                    CacheModel.instance.user.driverStatusShow
                }
            ToastUtils.normalToast(this@MainActivity, text)
        }
    }

    private fun stopWork() {
        mPresenter.stopWork(this)
    }

    /**
     * Maps the cached status onto the UI. When ONLINE, the go-online frame stops taking clicks and
     * the animation plays up to frame 90. Any value other than ONLINE or OFFLINE leaves the views
     * unchanged.
     */
    fun updateWorkButton() {
        val status = CacheModel.instance.workStatus
        if (status == UserEntity.WorkStatus.ONLINE.state) {
            btn_stop_working.visibility = View.VISIBLE
            fl_work_operate.isClickable = false
            tv_work_operate.text = "听单中"
            lottieview.visibility = View.VISIBLE
            lottieview.setMaxFrame(90)
            lottieview.playAnimation()
        } else if (status == UserEntity.WorkStatus.OFFLINE.state) {
            btn_stop_working.visibility = View.GONE
            fl_work_operate.isClickable = true
            tv_work_operate.text = "立即出车"
            lottieview.visibility = View.INVISIBLE
            lottieview.cancelAnimation()
        }
    }

    /**
     * Each resume refreshes the totals at once, restarts the periodic refresh and re-reads the
     * unread flag, which may have changed while another screen was in front.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
        loop()
        startRefreshTimer()
        updateRedTip()
    }

    override fun onStart() {
        super.onStart()
        // Auto-play starts only when the banner reports it is prepared and not already running.
        // Before showBanners has set it up, it is left alone.
        if (banner?.let { !it.isStart && it.isPrepare } == true) {
            banner?.startAutoPlay()
        }
    }

    override fun onStop() {
        super.onStop()
        if (banner?.let { it.isStart && it.isPrepare } == true) {
            banner.stopAutoPlay()
        }
    }

    // 双击退出 timer
    private var lastBackPressTime: Long = 0
    /**
     * Two presses within 2000 ms leave the screen. For example, a press at t=10000 shows the toast
     * and stores 10000, and a second press at 11500 (1500 ms later) exits. A press at 12500
     * instead shows the toast again and resets the time. The initial 0 makes the first press
     * always show the toast.
     */
    override fun onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis()
            ToastUtils.normalToast(this, getString(R.string.str_finish_if_press_again))
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cached status is reset to OFFLINE before the base class's creation steps run. A
        // fresh home screen therefore starts offline until the presenter reports otherwise.
        CacheModel.instance.workStatus = UserEntity.WorkStatus.OFFLINE.state
        super.onCreate(savedInstanceState)
        // 设置消息图标属性
        toolbar?.setSubIcon(R.drawable.ic_messages)
        // 设置消息监听
        toolbar?.setSubIconListener {
            EventTracker.umengPostEvent(LoginR.string.umeng_click_msg)
            val intent = Intent(this, MessagesActivity::class.java)
            // Request code 100 is matched in onActivityResult. When the message screen returns
            // RESULT_OK, the unread count is cleared.
            this.startActivityForResult(intent, 100)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (100 == requestCode && Activity.RESULT_OK == resultCode) {
            clearNewMsg()
        }
    }

    override fun onDestroy() {
        // The presenter is released before the base teardown, while this activity is still fully
        // alive.
        mPresenter.destroy(this)
        super.onDestroy()
    }

    /**
     * With a reused instance, this is where later push taps arrive. The DRAWER_CLOSE extra lets a
     * caller close the drawer before any push routing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            if (intent.getBooleanExtra("DRAWER_CLOSE", false)) {
                drawer_layout?.closeDrawer(GravityCompat.START)
            }
            handlePushMessage(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Clears any cached current order when the home screen builds its data.
        CacheModel.instance.order = null
        initMessageList()
        // The presenter needs skioApi, which the base class provides, and RpcImplManager is
        // initialized with the same api.
        mPresenter = MainPresenter(this, skioApi)
        // the RPC proxies of the report, campaign and health screens call this api
        RpcImplManager.init(this, skioApi)
        mPresenter.registerServices(this)
        mPresenter.getDriversInfo(this)
        mPresenter.getBanner(this)
        mPresenter.startLocation()
        // Loads the full message list. Its result reaches the messagesLiveData observer registered
        // in initView.
        mMessageViewModel.loadAll()
        requestPermissions()
        StartupChecker.getInstance().check(false, this)

        // Needs mPresenter, so it must stay after the presenter is created above.
        updateInviteRedTip()
        checkAndRequestPermissions()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        initOrderList()
        observeViewModels()
    }

    /**
     * Every entry uses preventDoubleClick, so quick repeat taps do not open a screen twice.
     */
    override fun setupListeners() {
        tv_my_order_list?.apply {
            preventDoubleClick {
                EventTracker.umengPostEvent(LoginR.string.umeng_click_route)
                launchActivity(OrderListActivity::class.java)
            }
        }

        tv_my_wallet?.apply {
            preventDoubleClick {
                EventTracker.umengPostEvent(LoginR.string.umeng_click_wallet)
                WalletHomeActivity.start(this@MainActivity)
            }
        }

        tv_help_center?.apply {
            preventDoubleClick {
                WebViewActivity.launch(this@MainActivity, AppConfig.getHelpCenterUrl())
                EventTracker.umengPostEvent(LoginR.string.umeng_click_help)
            }
        }

        ll_menu_invite?.apply {
            preventDoubleClick {
                clearInviteRedTip()
                WebViewActivity.launch(this@MainActivity, AppConfig.getInviteUrl())
            }
        }

        tv_setting?.apply {
            preventDoubleClick {
                EventTracker.umengPostEvent(LoginR.string.umeng_click_setting)
                openSettings()
            }
        }

        // Going online first asks for microphone access. Only a grant leads to startWork. A denial
        // shows a dialog that cannot be dismissed by tapping outside it, offering the app settings
        // page or cancel.
        fl_work_operate.apply {
            preventDoubleClick {
                EventTracker.umengPostEvent(LoginR.string.umeng_click_start_car)

                val callback: PermissionCallback = object : PermissionCallback() {
                    override fun onGranted() {
                        log.info("AudioPermission Permission onGranted")
                        startWork()
                    }

                    override fun onDenied() {
                        log.info("AudioPermission Permission onDenied")
                        val reason = "为保证行程中司乘安全，请开启录音权限。"
                        AlertDialog.Builder(this@MainActivity)
                            .setMessage(reason)
                            .setPositiveButton(
                                "去设置"
                            ) { dialog, _ ->
                                openAppSettings(this@MainActivity)
                                dialog.dismiss()
                            }
                            .setNegativeButton(
                                "取消"
                            ) { dialog, _ -> dialog.dismiss() }
                            .setCancelable(false)
                            .create()
                            .show()
                    }
                }
                Permission.with(this@MainActivity).apply {
                    addPermissions(Manifest.permission.RECORD_AUDIO)
                    initPermissions(callback)
                    request()
                }
            }
        }

        // Going offline needs no permission and goes straight to the presenter.
        btn_stop_working.apply {
            preventDoubleClick {
                EventTracker.umengPostEvent(LoginR.string.umeng_click_end_car)
                stopWork()
            }
        }
    }

    /**
     * Requests today's totals, which arrive through showTodaySummary. It runs on resume and on
     * every timer tick.
     */
    private fun loop() {
        mPresenter.getTodaySummary(this)
    }

    fun showTodaySummary(data: TodaySummary) {
        tv_today_order_count?.text = data.orderCount.toString()
        tv_today_order_amount?.text = data.amount?.pos2()
        // Time is rounded half-up to one decimal, so 2.35 shows as 2.4 and 2.349 as 2.3. A null
        // amount or time leaves that field's text unchanged.
        tv_today_order_time?.text = data.time?.setScale(1, BigDecimal.ROUND_HALF_UP)?.toString()
    }

    /** Short message from the presenter, e.g. a failed online / offline request. */
    fun showMsg(msg: String?) {
        ToastUtils.normalToast(this, msg)
    }

    /**
     * Null fields keep whatever text the views already show, rather than clearing it.
     */
    fun showUserInfo(userEntity: UserEntity) {
        userEntity.name?.let { tv_name?.text = it }
        userEntity.carNo?.let { tv_car_info?.text = it }
    }

    /**
     * 显示banner
     */
    fun showBanners(banners: List<BannerResponse>?) {
        bannerList = banners
        if (null == bannerList || bannerList!!.isEmpty()) return

        banner?.visibility = View.VISIBLE
        val urls = ArrayList<String>()
        // Banners with a null imageUrl get no page. The click handler filters the same way, so the
        // page positions line up.
        for (bannerParam in bannerList!!) {
            bannerParam.imageUrl?.let { urls.add(it) }
        }
        banner.setAutoPlay(true).setPages(urls, BannerImageHolder())
            .setDelayTime(3000).setBannerStyle(6)
            .setIndicatorRes(R.drawable.shape_white_circle, R.drawable.shape_white_rectangle)
            .setIndicatorGravity(7)
            .setOnBannerClickListener { _, position ->
                EventTracker.umengPostEvent(LoginR.string.umeng_click_banner)
                if (null != bannerList) {
                    // Position indexes the filtered list. For example, with banners [A, B without
                    // image, C], the pages are [A, C], and position 1 is C. Only activityUrl
                    // values starting with "http" (which also covers https) open a web page, and
                    // others do nothing.
                    val bannerContent = bannerList!!.filter { it.imageUrl != null }[position]
                    var content = bannerContent.activityUrl
                    if (content?.startsWith("http") == true) {
                        WebViewActivity.launch(this@MainActivity, content)
                    }
                }
            }
            .start()

        adjustIndicatorLayout(banner)
    }

    /**
     * Reaches the carousel's private indicator field by reflection and gives it full width, wrap
     * height, 10dp bottom margin and 30dp end margin. The new params replace any earlier ones
     * entirely. If the field is missing or not a LinearLayout, the exception is printed and the
     * indicator keeps its default layout.
     */
    private fun adjustIndicatorLayout(banner: Banner) {
        try {
            val field = Banner::class.java.getDeclaredField("indicator")
            field.isAccessible = true
            val linearIndicator = field[banner] as LinearLayout
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = SizeUtils.dp2px(10f)
                marginEnd = SizeUtils.dp2px(30f)
            }

            linearIndicator.layoutParams = params
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Zeroing the push count makes hasNew in updateRedTip hide the toolbar dot.
     */
    private fun clearNewMsg() {
        CacheModel.instance.newMessage.setPushMessageCount(0) // 清除新消息
        updateRedTip()
    }

    /**
     * Runs only while the hint is due: the presenter records it as shown, and both dots are hidden
     * here, without waiting for updateInviteRedTip.
     */
    private fun clearInviteRedTip() {
        if (mPresenter.shouldShowBackgroundHint()) {
            mPresenter.setBackgroundHintShown()
            toolbar?.setNavRedTipVisible(false)
            iv_invite_icon_red_tip.visibility = View.GONE
        }
    }

    /**
     * Reached only after the startup permissions are granted. It opens the battery optimization
     * screen only when the app is not yet exempt.
     */
    private fun checkIgnoreBattery() {
        if (!BatteryUtil.isIgnoringBatteryOptimizations(this)) {
            CheckIgnoreBatteryActivity.launch(this)
        }
    }

    /**
     * The cache flags are only ever set to true here and never reset to false. DeviceCheck.start
     * then runs with an empty callback.
     */
    private fun checkAndRequestPermissions() {
        if (DeviceCheck.isVerified(this@MainActivity)) {
            CacheModel.instance.verified = true
        }
        if (DeviceCheck.isReady()) {
            CacheModel.instance.ready = true
        }
        DeviceCheck.start(this) { }
    }

    /**
     * Reads a MessageEntity serialized as JSON under KEY_MESSAGE_PUSH. Intents without it, or JSON
     * that parses to null, are ignored. Every parsed message is dispatched, and only those with
     * showRegion == 1 are also handed to the view model.
     */
    private fun handlePushMessage(intent: Intent?) {
        val json = intent?.getStringExtra("KEY_MESSAGE_PUSH")
        if (json != null) {
            val jsonAdapter = MessageEntityJsonAdapter(MoshiFactory.build())
            val message = jsonAdapter.fromJson(json)
            if (null != message) {
                handleMessage(message, this)
                if (1 == message.showRegion) {
                    mMessageViewModel.processMessage(message)
                }
            }
        }
    }

}
