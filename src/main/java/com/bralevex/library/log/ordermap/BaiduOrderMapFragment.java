/*
 * Drives the order-operation map screen. onCreateView inflates the views, sets up the map and
 * reads the saved navigation settings, and setOrderDetail then redraws the header, passenger
 * panel, marker and route for order status 1, 2 or 3. Once the map has loaded, location updates
 * move the driver icon, rebuild the driver node and replan the route to the passenger node. In
 * status 2 a handler loop ticks every second and shows the elapsed waiting time in an info window
 * at the driver's position. Statuses 1 and 3 can each schedule one automatic navigation after
 * three seconds, held in a CompositeDisposable that cancelNavigation disposes.
 */
package com.bralevex.library.log.ordermap;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.dorrenor.module.basecommon.config.NavConfig;
import com.dorrenor.module.basecommon.config.NavType;
import com.dorrenor.module.basecommon.event.RouteLineEvent;
import com.dorrenor.module.basecommon.response.order.OrderDetail;
import com.dorrenor.ordermodule.OrderOperationActivity;
import com.dorrenor.ordermodule.R;
import com.bralevex.library.http.util.VenusTimeManager;
import com.bralevex.library.location.common.entity.VenusLocation;
import com.bralevex.library.log.LogUtil;
import com.bralevex.library.log.location.LocationEvents;
import com.dorrenor.module.common.utils.ToastUtils;
import com.bralevex.library.log.navigation.RoutePlanPresenter;
import com.bralevex.library.log.orderpresenter.OrderMapPresenter;
import com.bralevex.library.log.session.DriverSession;
import shared.core.framework.common.utils.EventTracker;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import com.bralevex.library.util.base.ConvertHelper;
import app.core.module.common.util.click.SingleClickListener;
import com.bralevex.library.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单操作页的百度地图界面
 */
public class BaiduOrderMapFragment extends OrderMapFragment {

    /**
     * The same string is the tag that OrderMapFragment.createByTag maps to this class.
     */
    private static final String TAG = "OrderBDMapFragment";

    private TextureMapView mapView;

    /**
     * Holds the latest order passed to setOrderDetail and stays null until then; most display
     * methods return early while it is null.
     */
    private OrderDetail orderDetail;

    /*********************************** Views Begin ****************************************************************/
    private OrderMapPresenter orderHelper;
    /**
     * Holds pending auto-navigation timers. Once disposed, an RxJava CompositeDisposable
     * immediately disposes anything added to it later.
     */
    private CompositeDisposable compositeDisposable;

    private RelativeLayout bodyLayout;
    private RelativeLayout headerLayout;

    private RelativeLayout navHeaderLayout;
    private TextView driveStatusView;
    private TextView destinationView;
    private TextView tipsView;

    private RelativeLayout noNavHeaderLayout;
    private TextView mapTipsView;

    private RelativeLayout passengerInfoLayout;
    private TextView phoneView;
    private TextView fromPoiView;
    private TextView toPoiView;
    private ImageView callButton;
    private View gpsPointView;
    /*********************************** Views End****************************************************************/

    private PlanNode driverNode = null;
    private PlanNode passengerNode = null;
    /**
     * Set when the driver taps start navigation and reset by every setOrderDetail; a pending
     * auto-navigation does nothing while it is true.
     */
    private boolean navStarted;
    /**
     * Pickup marker, added only in the waiting state (status 2).
     */
    private Overlay passengerOverlay;
    /**
     * Taken from the saved navigation config, and NavType.INSIDE when no config is stored.
     */
    private NavType navType;
    /**
     * False when no config is stored, so auto-navigation is off by default.
     */
    private boolean autoNavEnabled;
    private BaiduMap baiduMap;

    /**
     * Last fix pushed to the map. Both the location observer and setOrderDetail read its
     * coordinates to build the driver node.
     */
    private MyLocationData myLocationData;

    /**
     * 已等待计时器
     */
    MapHandler timerHandler;
    /**
     * Inflated once on the first wait tick and reused by every later tick.
     */
    TextView waitTextView;
    /**
     * Replaced by a new window on each tick.
     */
    InfoWindow waitInfoWindow;

    /**
     * 本地记录的开始等待时间，-1 表示未开始
     */
    long waitStartTime = -1l;
    /**
     * Formats the elapsed milliseconds as minutes and seconds; for example, a difference of 150000
     * ms shows as 02:30.
     */
    SimpleDateFormat waitTimeFormat = new SimpleDateFormat("mm:ss");

    /**
     * Index 0 guards status 1 and index 1 guards status 3. True means not yet scheduled, so each
     * status schedules auto-navigation at most once per fragment instance.
     */
    private boolean[] autoNavTriggered = new boolean[] {true, true};

    /**
     * Stops the wait display. Call it only after onCreateView has created timerHandler.
     */
    private void clearWaitTime() {
        LogUtil.i(TAG, "clearWaitTime");
        waitStartTime = -1l;
        // A null token removes every pending message, which ends the self-rescheduling tick loop.
        timerHandler.removeCallbacksAndMessages(null);
        if (baiduMap != null) {
            baiduMap.hideInfoWindow();
        }
    }

    /**
     * Clearing the reference lets showPassengerMarker add a fresh marker on the next waiting
     * state.
     */
    private void removeOverlay() {
        if (passengerOverlay != null) {
            if (!passengerOverlay.isRemoved()) {
                passengerOverlay.remove();
            }
            passengerOverlay = null;
        }
    }

    private void subscribeLocation() {
        // Observes with the activity as lifecycle owner, so updates arrive only while that
        // activity is active.
        LocationEvents.getInstance().getLocationData().observe(requireActivity(), new Observer<VenusLocation>() {
            @Override
            public void onChanged(VenusLocation venusLocation) {
                // Fixes that arrive before the first setOrderDetail are dropped.
                if (venusLocation == null || mapView == null || orderDetail == null) {
                    LogUtil.i(TAG, "onReceiveLocationEvent null");
                    return;
                }
                LogUtil.i(TAG, "onReceiveLocationEvent:(" + venusLocation.getLatitude()
                        + "," + venusLocation.getLongitude() + "),direction:" + venusLocation.getBearing());
                updateLocation(venusLocation);
                // Reads myLocationData, which updateLocation has just set from this non-null fix.
                driverNode = PlanNode.withLocation(new LatLng(myLocationData.latitude, myLocationData.longitude));
                // Replans only after setOrderDetail has chosen a passenger node.
                if (driverNode != null && passengerNode != null) {
                    RoutePlanPresenter.getInstance().planRouteOnMap(orderHelper.getStatusIconRes(orderDetail),
                            baiduMap, driverNode, passengerNode);
                }
            }
        });
    }

    /**
     * Runs after initViews has obtained baiduMap and the map view, and returns without setup if
     * either is missing.
     */
    private void initMap() {
        if (baiduMap == null || mapView == null) {
            return;
        }
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setZoomGesturesEnabled(true);
        mapView.showZoomControls(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        baiduMap.setMyLocationEnabled(true);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.baidu_car_arrow_small));
        // 构造定位图标配置对象，MyLocationConfigeration.LocationMode.NORMAL：普通模式
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true,bitmap,
                Color.argb(0, 0, 0, 0), Color.argb(0, 0, 0, 0));
        baiduMap.setMyLocationConfiguration(myLocationConfiguration);
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus arg0) {
                LogUtil.i(TAG, "onMapStatusChangeStart ");
            }

            @Override
            public void onMapStatusChangeStart(MapStatus arg0, int arg1) {
                LogUtil.i(TAG, "onMapStatusChangeStart reason = " , Integer.valueOf(arg1));
                // Only a user gesture shows the recenter button and disables the route overlay;
                // tapping gpsPointView turns the overlay back on.
                if (arg1 == BaiduMap.OnMapStatusChangeListener.REASON_GESTURE) {
                    gpsPointView.setVisibility(View.VISIBLE);
                    RoutePlanPresenter.getInstance().setOverlayEnabled(false);
                }
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus arg0) {
                LogUtil.i(TAG, "onMapStatusChangeFinish ");
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });
        // The location subscription and the first camera move wait until the map has loaded;
        // moveMapTo skips a null session location.
        baiduMap.setOnMapLoadedCallback(() -> {
            subscribeLocation();
            RoutePlanPresenter.getInstance().setOverlayEnabled(true);
            moveMapTo(DriverSession.getInstance().getLocation());
        });

    }

    /**
     * Adds the pickup marker only when both start coordinates parse and no marker exists yet.
     */
    private void showPassengerMarker() {
        if (orderDetail == null) {
            return;
        }
        double startLon = ConvertHelper.String2Double(orderDetail.getStartLon(), -1);
        double startLat = ConvertHelper.String2Double(orderDetail.getStartLat(), -1);
        // String2Double falls back to -1, so -1 here means a coordinate was missing or unparsable.
        if (startLon == -1 || startLat == -1) {
            return;
        }

        if (passengerOverlay == null) {
            LatLng latLng = new LatLng(startLat, startLon);
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_location_passenger_point);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);
            passengerOverlay = baiduMap.addOverlay(option);
        }
    }

    /**
     * Records the local start time and posts the first tick at once; MapHandler then reposts it
     * every second.
     */
    private void startWaitTimer() {
        waitStartTime = System.currentTimeMillis();
        timerHandler.sendEmptyMessage(100);
    }

    /**
     * Elapsed time is server time minus the arrival time the presenter derives from the order and
     * the local start time. For example, 10:05:30 minus 10:03:00 gives 150000 ms, shown as
     * "已等待02:30".
     */
    private void updateWaitTime() {
        long now = VenusTimeManager.Companion.getINSTANCE().getServerTime();
        long arriveTime = orderHelper.parseArriveTime(orderDetail, waitStartTime);
        // Clamped at zero, so an arrival time later than now shows 00:00.
        long diff = Math.max(0L, now - arriveTime);
        String waitTime = waitTimeFormat.format(diff);

        VenusLocation location = DriverSession.getInstance().getLocation();
        // With no driver location or no map, the tick shows nothing, but the loop still reposts
        // itself.
        if (location != null && baiduMap != null) {
            if (waitTextView == null) {
                waitTextView = (TextView) LayoutInflater.from(getActivity())
                        .inflate(R.layout.wait_window, null);

            }
            waitTextView.setText("已等待" + waitTime);
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());

            waitInfoWindow = new InfoWindow(waitTextView, ll, -50);
            baiduMap.showInfoWindow(waitInfoWindow);
        }
    }

    /**
     * No argument bundle is set; order data arrives later through setOrderDetail.
     */
    public static BaiduOrderMapFragment newInstance() {
        BaiduOrderMapFragment f = new BaiduOrderMapFragment();
        return f;
    }

    /**
     * 界面进入等待状态
     */
    public void showWaitingState() {
        if (orderDetail == null) {
            return;
        }
        switchHeader(false);
        mapTipsView.setVisibility(View.GONE);
        showPassengerInfo(true);
    }


    /*************************************模板方法重写****************************************************************/
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i(TAG, "onCreateView");
        // Inflated without a parent; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.order_map_operation_fragment, null);
        // Created before any state change so that clearWaitTime and startWaitTimer always have a
        // handler.
        timerHandler = new MapHandler(this);
        // initViews must run before initMap because it creates the map view and obtains baiduMap.
        initViews(view, savedInstanceState);
        initMap();
        orderHelper = new OrderMapPresenter();
        compositeDisposable = new CompositeDisposable();
        // With no stored config, navigation uses the inside type and auto-navigation stays off.
        NavConfig navConfig = SPUtil.INSTANCE.getObject("nav_setting_config", NavConfig.class);
        navType = navConfig == null ? NavType.INSIDE : navConfig.getNavType();
        autoNavEnabled = (navConfig != null && navConfig.isNavEnabled());

        return view;
    }

    /**
     * Static, and holds the fragment only through a WeakReference, so queued messages do not keep
     * a destroyed fragment in memory. Message 100 is the wait tick.
     */
    static class MapHandler extends Handler {
        WeakReference<BaiduOrderMapFragment> fragmentRef;

        public MapHandler(BaiduOrderMapFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (fragmentRef != null && fragmentRef.get() != null) {
                // When the base fragment's canContinue check fails, no next tick is posted and the
                // loop ends.
                if (fragmentRef.get().canContinue()) {
                    switch (msg.what) {
                        case 100:
                            fragmentRef.get().updateWaitTime();
                            // 再延迟1秒发送
                            fragmentRef.get().timerHandler.sendEmptyMessageDelayed(100, 1000l);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelNavigation();
        RoutePlanPresenter.getInstance().release();
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
            baiduMap.clear();
            baiduMap.cleanCache(-1);
        }
        if (mapView != null) {
            mapView.removeAllViews();
            mapView.onDestroy();
        }
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i(TAG, "onPause");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void onReceiveRouteLine(RouteLineEvent event) {
        if (event == null) return;

        String string = event.getRouteTips();
        if (!TextUtils.isEmpty(string)) {
            mapTipsView.setText(string);
            mapTipsView.setVisibility(View.VISIBLE);
        }
        // The arrival hint is filled only while the tips view is empty, so text already set by
        // showDropOffState is kept.
        if (TextUtils.isEmpty(tipsView.getText().toString())) {
            tipsView.setText(orderHelper.buildArrivalHint(orderDetail, event));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Resumes map rendering and turns the route overlay back on, which a drag gesture may have
        // disabled.
        mapView.onResume();
        RoutePlanPresenter.getInstance().setOverlayEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Cancels every pending auto-navigation timer. The container stays disposed afterwards, so
     * timers scheduled later are disposed as soon as they are added.
     */
    public void cancelNavigation() {
        LogUtil.d("cancel navigation task");
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Header for heading to the destination. The tips view gets the predicted distance but stays
     * invisible, and that non-empty text also keeps route events from replacing it.
     */
    public void showDropOffState() {
        if (orderDetail == null) {
            return;
        }
        switchHeader(true);

        driveStatusView.setText("去送乘客");
        destinationView.setText(TextUtils.isEmpty(orderDetail.getEndAddr()) ? "" : orderDetail.getEndAddr());
        tipsView.setText(orderHelper.getPredictDistanceText(orderDetail));
        tipsView.setVisibility(View.INVISIBLE);
        showPassengerInfo(false);
        mapTipsView.setVisibility(View.GONE);
    }

    /**
     * Header for heading to the pickup point. Both tip views are visible, and the arrival hint
     * comes from the next route event if the tips view is empty.
     */
    public void showPickUpState() {
        if (orderDetail == null) {
            return;
        }
        switchHeader(true);

        driveStatusView.setText("去接乘客");
        destinationView.setText(TextUtils.isEmpty(orderDetail.getStartAddr()) ? "" : orderDetail.getStartAddr());

        showPassengerInfo(true);
        tipsView.setVisibility(View.VISIBLE);
        mapTipsView.setVisibility(View.VISIBLE);
    }

    /***********************************Views and Listeners****************************************************************/

    private void updateLocation(VenusLocation location) {
        if (location == null) {
            return;
        }
        // Bearing is included so the car arrow rotates with travel direction; the stored data also
        // feeds the driver node.
        myLocationData = new MyLocationData.Builder()
                .accuracy(location.getAccuracy())
                .direction(location.getBearing())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        baiduMap.setMyLocationData(myLocationData);

    }

    /**
     * In statuses 3 to 7 the panel shows the passenger's name, and in any other status the masked
     * phone string; status 1, for example, shows the masked string.
     */
    private void showPassengerInfo(boolean show) {
        passengerInfoLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show && orderDetail != null) {
            // The null check comes first so that the Integer comparisons never unbox null.
            if (orderDetail.getOrderStatus() != null && orderDetail.getOrderStatus() >= 3 && orderDetail.getOrderStatus() <= 7) {
                phoneView.setText(orderDetail.getPassengerName());
            } else {
                phoneView.setText(getString(R.string.str_passenger_phone_suffix_encrypted));
            }
            fromPoiView.setText(TextUtils.isEmpty(orderDetail.getStartAddr()) ? "" : orderDetail.getStartAddr());
            toPoiView.setText(TextUtils.isEmpty(orderDetail.getEndAddr()) ? "" : orderDetail.getEndAddr());
            callButton.setOnClickListener(new OperationClickListener());
        }
    }

    /**
     * Centres the camera on the location at zoom level 18.
     */
    private void moveMapTo(VenusLocation venusLocation) {
        if (venusLocation == null) {
            return;
        }
        LatLng latLng = new LatLng(venusLocation.getLatitude(), venusLocation.getLongitude());
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(latLng)
                .zoom(18)
                .build())
                ;
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * Starts a three-second timer. For example, if the timer is scheduled in status 1 and the
     * order moves to status 2 within those seconds, the status check fails and nothing happens.
     */
    @SuppressLint("AutoDispose")
    private void scheduleAutoNav(int orderStatus) {
        if (!autoNavEnabled) return;

        // Without an attached activity, there would be no host to navigate from.
        if (getActivity() == null) return;

        // 3 秒后若订单状态未变且未手动导航，则自动开始导航
        Disposable disposable = io.reactivex.Observable.timer(3L, TimeUnit.SECONDS)
                .subscribe(second -> {
                    // A missing order or status counts as -1, which never matches a scheduled
                    // status.
                    int newestOrderStatus = orderDetail == null || orderDetail.getOrderStatus() == null ? -1 : orderDetail.getOrderStatus();
                    if (orderStatus == newestOrderStatus && !navStarted) {
                        // The RxJava timer emits on a background scheduler, so navigation is
                        // posted to the UI thread.
                        requireActivity().runOnUiThread(
                            () -> orderHelper.navigate((OrderOperationActivity) getActivity(), passengerNode, navType));
                    }
                });

        // Stored so that manual navigation or onDestroy can cancel it.
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    private void initViews(View view, Bundle savedInstanceState) {
        headerLayout = (RelativeLayout) view.findViewById(R.id.header);
        bodyLayout = (RelativeLayout) view.findViewById(R.id.body);
        navHeaderLayout = (RelativeLayout) view.findViewById(R.id.rl_header_nav);
        driveStatusView = (TextView) view.findViewById(R.id.tv_drive_status);
        TextView detailButton = (TextView) view.findViewById(R.id.tv_detail);
        destinationView = (TextView) view.findViewById(R.id.tv_destination);
        tipsView = (TextView) view.findViewById(R.id.tv_tips);
        RelativeLayout navButton = (RelativeLayout) view.findViewById(R.id.rl_start_nav);

        noNavHeaderLayout = (RelativeLayout) view.findViewById(R.id.rl_header_no_nav);
        TextView photoButton = (TextView) view.findViewById(R.id.iv_options);
        mapTipsView = (TextView) view.findViewById(R.id.tv_map_tips);

        passengerInfoLayout = (RelativeLayout) view.findViewById(R.id.rl_passenger_info);
        phoneView = (TextView) view.findViewById(R.id.tv_phone);
        fromPoiView = (TextView) view.findViewById(R.id.tv_from_poi);
        toPoiView = (TextView) view.findViewById(R.id.tv_to_poi);
        callButton = (ImageView) view.findViewById(R.id.iv_call);

        // The three buttons share one listener type that dispatches on view ID.
        photoButton.setOnClickListener(new OperationClickListener());
        detailButton.setOnClickListener(new OperationClickListener());
        navButton.setOnClickListener(new OperationClickListener());
        gpsPointView = view.findViewById(R.id.gps_point);
        gpsPointView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Re-enables the route overlay that a drag gesture disabled.
                RoutePlanPresenter.getInstance().setOverlayEnabled(true);
            }
        });

        mapView = (TextureMapView) view.findViewById(R.id.mapview);
        // Passes the saved state so the map view can restore itself, and is required before
        // getMap.
        mapView.onCreate(getActivity(), savedInstanceState);
        // 通过TextureMapView获取地图
        baiduMap = mapView.getMap();
    }

    /**
     * Shows exactly one of the two headers: the one with navigation when navigating is true,
     * otherwise the other.
     */
    private void switchHeader(boolean navigating) {
        if (navigating) {
            navHeaderLayout.setVisibility(View.VISIBLE);
            noNavHeaderLayout.setVisibility(View.GONE);
        } else {
            navHeaderLayout.setVisibility(View.GONE);
            noNavHeaderLayout.setVisibility(View.VISIBLE);
        }
    }

    class OperationClickListener extends SingleClickListener {

        @Override
        protected void onSingleClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_call) {
                orderHelper.callPassenger(BaiduOrderMapFragment.this, orderDetail);
            } else if (id == R.id.iv_options) {
                orderHelper.openOrderDetail(getActivity(), orderDetail);
            } else if (id == R.id.tv_detail) {
                orderHelper.openOrderDetail(getActivity(), orderDetail);
            } else if (id == R.id.rl_start_nav) {
                // Setting the flag and disposing timers keeps a pending auto-navigation from
                // launching a second navigation.
                navStarted = true;
                cancelNavigation();
                orderHelper.navigate((OrderOperationActivity) getActivity(), passengerNode, navType);
                // Unboxes the order status, which setOrderDetail guarantees is non-null once an
                // order is set. A tracking event is sent for pickup (1) or drop-off (3) only.
                switch (orderDetail.getOrderStatus()) {
                    case 1:
                        EventTracker.trackEvent(R.string.umeng_click_nav_pick);
                        break;
                    case 3:
                        EventTracker.trackEvent(R.string.umeng_click_nav_send);
                        break;
                }
            }
        }
    }

    @Override
    public void setOrderDetail(OrderDetail data) {
        // An order without a status is ignored entirely, and the screen keeps its previous state.
        if (data.getOrderStatus() == null) {
            return;
        }
        this.navStarted = false;
        bodyLayout.setVisibility(View.VISIBLE);
        headerLayout.setVisibility(View.VISIBLE);
        orderDetail = data;
        int orderStatus = orderDetail.getOrderStatus();
        LogUtil.i(TAG, "setData,status=" , Integer.valueOf(orderStatus));
        // Uses the session's last location when no live fix has arrived yet, so a driver node can
        // exist on first display.
        if (myLocationData == null && DriverSession.getInstance().getLocation() != null) {
            updateLocation(DriverSession.getInstance().getLocation());
        }
        if (myLocationData != null) {
            driverNode = PlanNode.withLocation(new LatLng(myLocationData.latitude, myLocationData.longitude));
        }

        LatLng latLngStart = null;
        LatLng latLngEnd = null;
        // Removes the marker and clears every overlay before the redraw for the new status.
        removeOverlay();
        if (baiduMap != null) {
            baiduMap.clear();
        }
        // Status 1 targets the pickup point, status 2 shows the marker and targets the trip end,
        // and status 3 targets the trip end. Any other status leaves no target, which leads to the
        // error toast and closes the activity.
        switch (orderStatus) {
            case 1:
                clearWaitTime();
                showPickUpState();
                latLngStart = orderHelper.toLatLng(orderDetail.getStartLat(), orderDetail.getStartLon());
                break;
            case 2:
                startWaitTimer();
                showWaitingState();
                showPassengerMarker();
                latLngEnd = orderHelper.toLatLng(orderDetail.getEndLat(), orderDetail.getEndLon());
                break;
            case 3:
                clearWaitTime();
                showDropOffState();
                latLngEnd = orderHelper.toLatLng(orderDetail.getEndLat(), orderDetail.getEndLon());
                break;
            default:
                clearWaitTime();
                break;
        }
        if (latLngStart != null || latLngEnd != null) {
            // The start point is preferred; only one of the two points is set by the switch above.
            LatLng latLng = latLngStart == null? latLngEnd : latLngStart;
            passengerNode = PlanNode.withLocation(latLng);
            // Without a known driver location the route cannot be planned, so the activity closes.
            if (driverNode != null && passengerNode != null) {
                RoutePlanPresenter.getInstance().planRouteOnMap(orderHelper.getStatusIconRes(orderDetail),
                        baiduMap, driverNode, passengerNode);
            } else {
                // 地图信息错误
                ToastUtils.show(requireContext(), "地图信息错误, 请重试");
                requireActivity().finish();
            }
        } else {
            // 地图信息错误
            ToastUtils.show(requireContext(), "地图信息错误, 请重试");
            requireActivity().finish();
        }

        // Each of statuses 1 and 3 schedules auto-navigation only the first time it is seen.
        if (autoNavTriggered[0] && orderStatus == 1) {
            autoNavTriggered[0] = false;
            scheduleAutoNav(orderStatus);
        }
        else if (autoNavTriggered[1] && orderStatus == 3) {
            autoNavTriggered[1] = false;
            scheduleAutoNav(orderStatus);
        }
    }
}
