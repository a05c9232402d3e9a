/*
 * Shows one order's details on a map screen. The order number comes from ARouter injection or an
 * intent extra, and initData asks OrderActionService to load the detail; loaded results come back
 * through the public show and handle methods, starting with showOrderDetail. Depending on the
 * order status, showOrderDetail plans a driving route through RouteListener, requests the recorded
 * trip track, or draws only the two endpoints. Every drawing path ends in updateRoute, which
 * stores the endpoints and points in fields and draws them only after the map has loaded; the
 * map-loaded callback replays whatever was stored before that. Automatic route-planning retries
 * are counted in the companion object, which every instance shares.
 */
package com.dorrenor.ordermodule

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.route.DrivingRouteLine
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.PlanNode
import com.blankj.utilcode.util.SpanUtils
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.module.business.model.entity.event.OrderCancelledEvent
import com.dorrenor.module.basecommon.response.order.CancelOrderResponse
import com.dorrenor.module.basecommon.response.order.CancelRuleResponse
import com.dorrenor.module.basecommon.response.order.OrderDetail
import com.dorrenor.module.basecommon.response.order.OrderReportResponse
import com.dorrenor.module.basecommon.response.order.OrderTrackResponse
import com.dorrenor.ordermodule.dialog.CommonSelectionDialog
import com.dorrenor.widget.dialog.BottomDialog
import com.dorrenor.widget.dialog.loading.SkioAlertDialog
import com.bralevex.library.baselibrary.cache.CommonCacheModel
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.log.LogUtil
import com.dorrenor.module.basecommon.utils.DialogUtils
import com.bralevex.library.log.format.dpToPx
import com.bralevex.library.log.format.formatDistance
import com.bralevex.library.log.format.format2Money
import com.bralevex.library.log.util.CommonUtils
import com.dorrenor.module.common.ext.onViewClick
import com.bralevex.library.log.navi.RoutePlanResultAdapter as BaseRouteListener
import com.bralevex.library.log.order.OrderActionService
import com.bralevex.library.log.navigation.RoutePlanPresenter as RoutePlanner
import com.alibaba.android.arouter.launcher.ARouter
import com.bralevex.library.log.session.DriverSession
import shared.core.framework.common.utils.EventTracker as UmengHelper
import com.dorrenor.module.common.utils.ToastUtils as ToastUtil
import com.bralevex.library.order.report.entity.ReportListItemBean
import com.dorrenor.RecordingService
import com.bralevex.library.util.app.AppHelper
import kotlinx.android.synthetic.main.activity_order_detail.*
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions

/**
 * NO_CACHE means each synthetic view property access does a fresh findViewById instead of reading
 * a per-activity view cache.
 */
@ContainerOptions(cache = CacheImplementation.NO_CACHE)
@Route(path = "/order/detail")
class OrderDetailActivity : BaseKoinActivity() {
    /**
     * ARouter fills this in onCreate before super.onCreate runs; dealIntent prefers it over the
     * plain intent extra.
     */
    @Autowired(name = "ORDER_NO_EXTRA")
    @JvmField
    var orderNoExtra: String? = null
    /**
     * Stays null until showOrderDetail runs, so menu actions and route retries used earlier work
     * with null detail through the safe calls.
     */
    internal var orderDetail: OrderDetail? = null
    internal var presenter: OrderActionService? = null
    internal var orderNo: String? = null
    internal var baiduMap: BaiduMap? = null
    private var startMarkerIcon: BitmapDescriptor? = null
    private var endMarkerIcon: BitmapDescriptor? = null
    /**
     * The last route given to updateRoute, kept so the map-loaded callback can draw it if it
     * arrived before the map was ready.
     */
    private var routeLatLngList: List<LatLng>? = null
    private var startLatLng: LatLng? = null
    private var endLatLng: LatLng? = null
    /**
     * Created on the first planRoute call and reused for every later one.
     */
    private var routeListener: RouteListener? = null
    internal var operateDialog: BottomDialog? = null
    /**
     * Set only by the map-loaded callback; until then updateRoute stores its arguments but draws
     * nothing.
     */
    private var mapLoaded: Boolean = false
    /**
     * Built once on the first showCancelConfirm call and reused afterwards, so its title stays the
     * message from that first call.
     */
    private var cancelDialog: SkioAlertDialog? = null

    /**
     * A non-empty injected order number wins; otherwise the KEY_ORDER_NO extra is used, which is
     * the one start() puts.
     */
    override fun dealIntent(intent: Intent) {
        orderNo = if (!TextUtils.isEmpty(orderNoExtra)) {
            orderNoExtra
        } else {
            intent.getStringExtra("KEY_ORDER_NO")
        }
    }

    override fun getBarTitle() = getString(R.string.str_travel_detail)

    override fun getLayoutId() = R.layout.activity_order_detail

    override fun getMenuListener() = {
        showOperateDialog()
    }

    override fun getNavigationIcon() = R.drawable.ic_white_back

    override fun getNavigationListener(): () -> Unit = {
        closeActivity()
    }

    /**
     * Registers for EventBus here and unregisters in onDestroy; the detail request is only sent
     * when an order number was found.
     */
    override fun initData(bundle: Bundle?) {
        EventBus.getDefault().register(this)
        presenter = OrderActionService(getSkioApi())
        orderNo?.let {
            presenter?.loadOrderDetail(it, this)
        }
    }

    override fun initView() {
        initMap()
        adjustContentHeight()
    }

    /**
     * Injection has to come before super.onCreate so orderNoExtra is already filled for whatever
     * the base class does during creation.
     */
    override fun onCreate(bundle: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(bundle)
    }

    /**
     * Releases the shared RoutePlanner singleton and the EventBus registration, then destroys the
     * map view and frees the marker bitmaps.
     */
    override fun onDestroy() {
        RoutePlanner.getInstance().release()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        mapView?.onDestroy()
        startMarkerIcon?.recycle()
        endMarkerIcon?.recycle()
    }

    /**
     * Delivered on the main thread; it closes the cancel confirmation if it is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderCancelledReceived(event: OrderCancelledEvent) {
        cancelDialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    /**
     * The cancel button does not cancel directly: it queries the cancel rules, and showCancelRule
     * decides whether the confirmation dialog appears.
     */
    override fun registerListener() {
        mCancelOrder?.onViewClick {
            presenter?.queryCancelRules(this)
        }
        group_amount_detail?.setAllOnClickListener {
            UmengHelper.trackEvent(R.string.umeng_click_income_detail)
            BillDetailActivity.launch(this, orderNo)
        }
        iv_phone?.onViewClick {
            orderDetail?.let { AppHelper.callPage(this, it.passengerMobile) }
        }
    }

    override fun statusBarColor() = ContextCompat.getColor(this, R.color.colorPrimary)

    // Applies the same click action to every view referenced by the group
    fun Group.setAllOnClickListener(listener: () -> Unit) {
        // Looks up each referenced id under the group's root view; the !! throws if a referenced
        // view is not found there.
        for (id in referencedIds) {
            rootView.findViewById<View>(id)!!.onViewClick { ListenerInvoker(this, listener).invoke() }
        }
    }

    /**
     * Returns the gap that the bounds fitting must leave for the start marker: the larger of the
     * icon's height and half its width, for example max(60, 40 / 2) = 60 for a 40x60 bitmap, and 0
     * when there is no start point.
     */
    private fun addMarkers(startLatLng: LatLng?, endLatLng: LatLng?): Int {
        var markerGap = 0
        startLatLng?.let {
            startMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_passenger_point)
            val startMarkerOptions = MarkerOptions().icon(startMarkerIcon).position(it)
            baiduMap?.addOverlay(startMarkerOptions)
            markerGap = maxOf(startMarkerIcon!!.bitmap.height, startMarkerIcon!!.bitmap.width / 2)
        }

        endLatLng?.let {
            endMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_ending_point)
            val endMarkerOptions = MarkerOptions().icon(endMarkerIcon).position(it)
            baiduMap?.addOverlay(endMarkerOptions)
        }
        return markerGap
    }

    /**
     * Posted so that it runs after layout, when both views have real sizes; for example a height
     * of 1200 with the divider at y = 800 gives a content height of 400.
     */
    private fun adjustContentHeight() {
        divider?.post {
            mReboundLayout?.contentHeight = mReboundLayout?.height?.toFloat()?.minus(divider.y)
        }
    }

    /**
     * Gray prompt text around the order number in dark text; a single space stands in when there
     * is no order number yet.
     */
    private fun buildOrderNoText(): SpannableStringBuilder {
        return SpanUtils()
                .append("订单编号为")
                .setForegroundColor(ContextCompat.getColor(this, R.color.text_gray))
                .append(orderDetail?.orderNo ?: " ")
                .setForegroundColor(ContextCompat.getColor(this, R.color.text_dark))
                .append(",\n是否需要复制？")
                .setForegroundColor(ContextCompat.getColor(this, R.color.text_gray))
                .create()
    }

    /**
     * Draws a 4dp gray line through the points and does nothing for a null list.
     */
    private fun drawPolyline(routeLatLngList: List<LatLng>?) {
        routeLatLngList?.let {

            val polylineOptions = PolylineOptions().width(dpToPx(4f))
                .color(ContextCompat.getColor(this, R.color.gray2))
                .points(it)
            baiduMap?.addOverlay(polylineOptions)
        }
    }

    private fun gotoReportEdit() {
        // orderBelongTime is read as epoch milliseconds; a non-numeric value throws in toLong,
        // gets logged, and the report opens without a time.
        val orderBelongTime = try {
            orderDetail?.orderBelongTime?.let {
                val date = Date(it.toLong())
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                format.format(date)
            }
        } catch (e: Exception) {
            LogUtil.e(e)
            null
        }
        val item = ReportListItemBean(orderDetail?.orderNo,
            orderBelongTime, null,
            orderDetail?.startAddr, null, orderDetail?.endAddr)
        JumpUtil.gotoPath("/report/edit", map = hashMapOf("EXTRA_ORDER_DATA" to item))
    }

    private fun initMap() {
        baiduMap = mapView?.map
        // Removes the child view at index 1 of the map view.
        mapView?.removeViewAt(1)
        baiduMap?.uiSettings?.setRotateGesturesEnabled(false)//禁用地图旋转角度
        baiduMap?.uiSettings?.setOverlookingGesturesEnabled(false)//地图俯视角度
        baiduMap?.uiSettings?.setCompassEnabled(true)//是否显示指南针控件
        mapView?.showScaleControl(true)//显示比例尺
        mapView?.showZoomControls(false)//显示放大缩小
        // Once the map is ready it centers on the driver's last location at zoom 12 and replays
        // any route that updateRoute stored earlier.
        baiduMap?.setOnMapLoadedCallback {
            mapLoaded = true
            DriverSession.instance.getLocation()?.run {
                baiduMap?.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 12f))
            }

            // The stored route is replayed only once order detail and its endpoints have arrived;
            // before that, the three fields are still null.
            orderDetail?.let {
                if (startLatLng != null && endLatLng != null) {
                    updateRoute(startLatLng, endLatLng, routeLatLngList)
                }
            }
        }
    }

    /**
     * The support number comes from the cached common config, not from the order.
     */
    internal fun callCustomerService() {
        UmengHelper.trackEvent(R.string.umeng_click_service_trip)
        val phone = CommonCacheModel.getInstance().getCommonConfig().supportPhone
        AppHelper.callPage(this, phone)
    }

    /**
     * Opens the report editor when there is no response or no report number, and otherwise opens
     * the existing report.
     */
    fun handleReportResult(orderReport: OrderReportResponse?) {
        if (orderReport != null) {
            if (orderReport.reportNo.isNullOrEmpty()) {
                gotoReportEdit()
            } else {
                gotoReportDetail(orderReport.reportNo)
            }
        } else {
            gotoReportEdit()
        }
    }

    private fun gotoReportDetail(reportNo: String?) {
        JumpUtil.gotoPath("/report/detail",
            map = hashMapOf("EXTRA_REPORT_DATA" to (reportNo ?: "")))
    }

    /**
     * Reuses the listener made on the first call, so the endpoints stored in it are the ones from
     * that first call.
     */
    private fun planRoute(startPoint: PlanNode, endPoint: PlanNode) {
        val routePlanner = RoutePlanner.getInstance()
        val routeListener = routeListener ?: RouteListener(this, startPoint, endPoint).also {
            routeListener = it
        }
        routePlanner.planRouteToListener(startPoint, endPoint, routeListener)

    }

    /**
     * The dialog cannot be dismissed by back or outside touch; confirming cancels the order, and
     * the !! throws if the order number is null.
     */
    private fun showCancelConfirm(msg: String) {
        if (cancelDialog == null) {
            val builder = SkioAlertDialog.Builder(this)
            builder.setTitle(msg)
            builder.setMessageColor(ContextCompat.getColor(this, R.color.dialog_gray))
            builder.setPositiveText(getString(R.string.str_btn_confirm))
            builder.setNegativeText(getString(R.string.str_btn_cancel_think))
            builder.setPositiveListener(object : SkioAlertDialog.PositiveClickListener {
                override fun onClick(text: String?, dialog: SkioAlertDialog) {
                    presenter?.cancelDriverOrder(orderNo!!, this@OrderDetailActivity)
                }
            })
            builder.setCancelable(false)
            cancelDialog = builder.create()
        }
        cancelDialog?.show()
    }

    /**
     * Confirming copies the order number to the clipboard as plain text and shows a success toast.
     */
    internal fun showCopyOrderDialog() {
        CommonSelectionDialog(this,
            "订单编号",
            buildOrderNoText(),
            "复制", "取消", R.color.gradientColorEnd, R.color.gradientColorEnd) {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val label = ClipData.newPlainText("Label", orderDetail?.orderNo)
            clipboardManager.setPrimaryClip(label)
            ToastUtil.showSuccessToast(this, "已复制到剪贴板")
        }.show()
    }

    /**
     * The dialog view and its three row listeners are created on the first call only; later calls
     * just show the same dialog.
     */
    private fun showOperateDialog() {
        if (operateDialog == null) {
            operateDialog = BottomDialog(this)
            val view = View.inflate(this, R.layout.dialog_order_detail_operate, null)
            operateDialog?.setCustomView(view)
            val contactCustomerService = view.findViewById<LinearLayout>(R.id.ll_contact_customer_service)!!
            contactCustomerService.setOnClickListener(DismissDialogClickListener(this))
            val orderReport = view.findViewById<LinearLayout>(R.id.ll_order_report)!!
            orderReport.setOnClickListener(OrderNoClickListener(this))
            val copyOrderNo = view.findViewById<LinearLayout>(R.id.ll_copy_order_no)!!
            copyOrderNo.setOnClickListener(OperateClickListener(this))
        }
        operateDialog?.show()
    }

    /**
     * The fields are stored before the mapLoaded check so that the map-loaded callback can draw
     * this route later.
     */
    private fun updateRoute(startLatLng: LatLng?, endLatLng: LatLng?, routeLatLngList: List<LatLng>?) {
        this.startLatLng = startLatLng
        this.endLatLng = endLatLng
        this.routeLatLngList = routeLatLngList
        if (mapLoaded.not()) {
            return
        }
        // Clears every earlier overlay so a newer route, such as the track replacing the
        // endpoints, does not stack on the old one.
        baiduMap?.clear()
        routeLatLngList?.run {
            // A polyline needs more than two points here, so a two-point list draws only the
            // markers.
            if (size > 2) {
                drawPolyline(routeLatLngList)
            }
        }
        val paddingStart = resources.getDimension(R.dimen.activity_horizontal_padding).toInt()
        val markerGap = addMarkers(startLatLng, endLatLng)
        mReboundLayout?.let {
            // Posted so that the layout has been measured before the view is fitted around the
            // route; the !! throws if either endpoint is null once the map has loaded.
            it.post(FitBoundsRunnable(it, this, startLatLng!!, endLatLng!!, routeLatLngList, paddingStart, markerGap))
        }

    }

    /**
     * Holds the activity through a WeakReference so that a pending route search does not keep a
     * destroyed activity in memory.
     */
    class RouteListener(ctx: OrderDetailActivity, private val startPoint: PlanNode, private val endPoint: PlanNode) : BaseRouteListener() {
        private val activityRef = WeakReference(ctx)

        /**
         * A null result is ignored. On success the retry count is reset and only the first route
         * line is used. A failure retries while fewer than 10 attempts have been made, and after
         * that shows a dialog whose retry button starts a new round of 10.
         */
        override fun onGetDrivingRouteResult(result: DrivingRouteResult?) {
            if (result == null) return
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                setRetryCount(0)
                val drivingRouteLine = result.routeLines[0] as DrivingRouteLine
                val allStep = drivingRouteLine.allStep
                // The distance is formatted from meters; the duration is shown in whole minutes by
                // integer division, for example 1530 / 60 = 25.
                val kilometre = formatDistance(BigDecimal.valueOf(drivingRouteLine.distance.toLong()))
                activityRef.get()?.tv_itinerary_estimation_info?.text =
                    activityRef.get()?.getString(R.string.placeholder_itinerary_estimation_info,
                        kilometre.toString(),
                        (drivingRouteLine.duration / 60).toString())
                val routePoint = mutableListOf<LatLng>()

                // The step waypoints are put together in order into one polyline for updateRoute.
                allStep.forEach { drivingStep ->
                    drivingStep.wayPoints.forEach { routePoint.add(it) }
                }
                activityRef.get()?.updateRoute(startPoint.location, endPoint.location, routePoint)
            } else if (getRetryCount() < 10) {
                requestRoute()
            } else {
                this.activityRef.get()?.let { activity ->
                    DialogUtils.showAppDialog(activity,
                        activity.getString(R.string.str_route_plan_failed),
                        activity.getString(R.string.btn_retry),
                        activity.getString(R.string.btn_exit),
                        {
                            setRetryCount(0)
                            requestRoute()
                        },
                        FinishCallback(activity))
                }
            }
        }

        /**
         * The count goes up before the activity check, so an attempt is counted even when the
         * activity is already gone.
         */
        private fun requestRoute() {
            setRetryCount(getRetryCount() + 1)
            val activity = activityRef.get() ?: return
            val detail = activity.orderDetail
            // Coordinates missing from the order become 0.0, so a retry before the detail loads
            // plans from (0, 0).
            val startLat = detail?.startLat?.toDouble() ?: 0.0
            val startLon = detail?.startLon?.toDouble() ?: 0.0
            val endLat = detail?.endLat?.toDouble() ?: 0.0
            val endLon = detail?.endLon?.toDouble() ?: 0.0
            val startLocation = PlanNode.withLocation(LatLng(startLat, startLon))
            val endLocation = PlanNode.withLocation(LatLng(endLat, endLon))
            activity.planRoute(startLocation, endLocation)
        }
    }

    /**
     * Fills the header and address views, then chooses the map content and the status label by
     * orderStatus.
     */
    @SuppressLint("SetTextI18n")
    fun showOrderDetail(data: OrderDetail) {
        this.orderDetail = data
        tv_order_id?.text = getString(R.string.placeholder_order_no, data.orderNo)
        data.passengerName?.let {
            val status = orderDetail?.orderStatus ?: -1
            // The real passenger name is shown only for statuses 3 to 7; for other statuses a
            // fixed masked text is shown.
            if (status in 3..7) {
                tv_phone_num?.text = it
            } else {
                tv_phone_num?.text = getString(R.string.str_passenger_phone_suffix_encrypted)
            }
        }

        tv_start_address?.text = data.startAddr
        tv_end_address?.text = data.endAddr
        tv_order_amount?.text = BigDecimal(data.driverTotalAmount).format2Money()
        data.orderBelongTime?.let {
            tv_order_date_time?.text = CommonUtils.formatDayLabel(it.toLong()) + " " + CommonUtils.formatTime(it.toLong())
        }
        tv_order_status?.setTextColor(ContextCompat.getColor(this, R.color.text_gray2))
        tv_order_status?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // Statuses outside 0 to 3 get a label, and 4 to 7 also load the recorded track; statuses 0
        // to 3 plan a fresh driving route instead.
        when (data.orderStatus) {
            !in 0..3 -> {
                when (data.orderStatus) {
                    //等待支付行程费用
                    5 -> {
                        orderNo?.let {
                            presenter?.loadTripTrack(it, this)
                        }
                        tv_order_status?.text = "待乘客支付"
                        tv_end_address?.text = data.tripEndAddr
                        group_amount_detail?.visibility = View.VISIBLE
                    }
                    //待司机收款
                    4 -> {
                        orderNo?.let {
                            presenter?.loadTripTrack(it, this)
                        }
                        tv_order_status?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_money),
                            null,
                            null,
                            null)
                        tv_order_status?.text = "行程结束待发起收款"
                        group_amount_detail?.visibility = View.GONE
                    }
                    //行程已完成
                    6, 7 -> {
                        orderNo?.let {
                            presenter?.loadTripTrack(it, this)
                        }
                        tv_order_status?.text = "行程已完成"
                        tv_order_status?.setTextColor(ContextCompat.getColor(this, R.color.text_green2))
                        tv_end_address?.text = data.tripEndAddr
                        group_amount_detail?.visibility = View.VISIBLE
                    }
                    //cancel
                    9 -> {
                        tv_order_status?.text = "行程已取消"
                        group_amount_detail?.visibility = View.GONE
                        tv_order_status?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_failed),
                            null,
                            null,
                            null)
                    }
                    else -> {
                        tv_order_status?.text = data.orderStatusShow
                        group_amount_detail?.visibility = View.GONE
                    }
                }
            }
            0, 1, 2, 3 -> {
                // Only statuses 1 and 2 ask whether cancelling is allowed, using the driver's city
                // code, and show the divider above the cancel area.
                if (data.orderStatus == 1 || data.orderStatus == 2) {
                    presenter?.loadCancelEnable(DriverSession.instance.getUser().cityCode.toString(), this)
                    divider?.visibility = View.VISIBLE
                } else {
                    divider?.visibility = View.GONE
                }
                planRoute(PlanNode.withLocation(LatLng(data.startLat!!.toDouble(), data.startLon!!.toDouble())),
                    PlanNode.withLocation(LatLng(data.endLat!!.toDouble(),
                        data.endLon!!.toDouble())))
                tv_order_status?.visibility = View.GONE
                group_amount_detail?.visibility = View.GONE
                tv_itinerary_estimation_info?.visibility = View.VISIBLE
                iv_phone?.visibility = View.VISIBLE
            }
        }
        adjustContentHeight()
        // For status 4, status 9 and any other status outside this list, the endpoints are drawn
        // at once; for status 4 a later showOrderTrack result replaces them, because updateRoute
        // clears the map.
        if (data.orderStatus !in listOf(5, 6, 7, 0, 1, 2, 3)) {
            updateRoute(LatLng(data.startLat!!.toDouble(), data.startLon!!.toDouble()),
                LatLng(data.endLat!!.toDouble(),
                    data.endLon!!.toDouble()), null)
        }
    }

    /**
     * Without a recorded track (its load failed), only the trip's two endpoints are drawn.
     */
    fun showTripRoute() {
        val detail = orderDetail ?: return
        // Any missing or non-numeric coordinate makes this return without drawing, instead of
        // throwing.
        val startLat = detail.startLat?.toDoubleOrNull() ?: return
        val startLon = detail.startLon?.toDoubleOrNull() ?: return
        val endLat = detail.endLat?.toDoubleOrNull() ?: return
        val endLon = detail.endLon?.toDoubleOrNull() ?: return
        updateRoute(LatLng(startLat, startLon), LatLng(endLat, endLon), null)
    }

    @SuppressLint("SetTextI18n")
    fun showOrderTrack(data: OrderTrackResponse) {
        val latLngList = ArrayList<LatLng>()
        data.location?.forEach {
            latLngList.add(LatLng(it.lat!!.toDouble(), it.lon!!.toDouble()))
        }
        val startLatLng = LatLng(data.tripStartLat!!.toDouble(), data.tripStartLon!!.toDouble())
        val endLatLng = LatLng(data.tripEndLat!!.toDouble(), data.tripEndLon!!.toDouble())
        updateRoute(startLatLng, endLatLng, latLngList)
    }

    override fun getMenuText(): String {
        return "更多"
    }

    override fun isBarDarkMode(): Boolean {
        return true
    }

    /**
     * A positive count opens the confirmation with the count wrapped in a red font tag; a count of
     * zero or less shows the limit toast; a null count does nothing. Category 0 is read as today
     * and any other value as this week.
     */
    fun showCancelRule(success: Boolean, cancelRuleResponse: CancelRuleResponse?, msg: String?) {
        if (success) {
            if (cancelRuleResponse != null) {
                cancelRuleResponse.count?.let {
                    val count = it.toInt()
                    val timeDesc = if (cancelRuleResponse.category == 0) {
                        getString(R.string.str_today)
                    } else {
                        getString(R.string.str_this_week)
                    }
                    if (count > 0) {
                        val format = getString(R.string.str_cancel_order_hint)
                        val text = String.format(format, timeDesc, "<font color=red>$count</font>")
                        showCancelConfirm(text)
                    } else {
                        val format = getString(R.string.str_cancel_times_limit)
                        val text = String.format(format, timeDesc)
                        ToastUtil.showToast(this, text)
                    }
                }
            }
        } else {
            msg?.let {
                ToastUtil.showToast(this, it)
            }
        }

    }

    /**
     * Status 1 sets the driver online, marks the recording order finished and opens the
     * cancel-reason screen; any other status only shows the server message.
     */
    fun handleCancelOrder(success: Boolean, response: CancelOrderResponse?, msg: String?) {
        if (success) {
            if (response?.status == 1) {
                DriverSession.instance.setOnline()
                RecordingService.Companion().setOrderFinished(true)
                UpdateCancelReasonActivity.start(this, orderNo)
            } else {
                (response?.msg as String?)?.let { ToastUtil.showToast(this, it) }
            }
        } else {
            msg?.let {
                ToastUtil.showToast(this, it)
            }
        }
    }

    /**
     * Only the value 1 shows the cancel button; null or any other value hides it.
     */
    fun setCancelOrderVisible(visible: Int?) {
        mCancelOrder.visibility = if (visible == 1) View.VISIBLE else View.GONE
    }

    /**
     * The retry count lives in the companion object, so every instance and every RouteListener
     * reads and writes the same counter.
     */
    companion object {
        // Number of route planning attempts made since the last success or manual retry
        private var retryCount = 0
        fun setRetryCount(retryCount: Int) {
            Companion.retryCount = retryCount
        }

        fun getRetryCount() = retryCount

        /**
         * An empty order id shows an error toast and opens nothing.
         */
        fun start(orderId: String, ctx: Context) {
            if (TextUtils.isEmpty(orderId)) {
                ToastUtil.showToast(ctx, ctx.getString(R.string.str_order_id_empty_error))
                return
            }
            Intent(ctx, OrderDetailActivity::class.java).run {
                putExtra("KEY_ORDER_NO", orderId)
                ctx.startActivity(this)
            }
        }
    }

}
