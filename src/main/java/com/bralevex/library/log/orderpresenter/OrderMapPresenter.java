/*
 * Builds map-screen text and icons from an OrderDetail and acts on an order by dialing the
 * passenger, opening its detail page or starting navigation. Navigation either plans an in-app
 * route through NavigationPresenter from LocationHelper's current position, or fills the shared
 * LocationState singleton and hands it to ThirdPartyNavigator, with a dialog fallback that offers
 * in-app navigation. The calendar and formatter fields are reused by every buildArrivalHint call,
 * which overwrites the calendar's time each time.
 */
package com.bralevex.library.log.orderpresenter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.dorrenor.module.basecommon.config.Coordinate;
import com.dorrenor.module.basecommon.config.LocationState;
import com.dorrenor.module.basecommon.config.NavType;
import com.dorrenor.module.basecommon.event.MapRouteInfoEvent;
import com.dorrenor.module.basecommon.response.order.OrderDetail;
import com.dorrenor.ordermodule.OrderDetailActivity;
import com.dorrenor.ordermodule.OrderOperationActivity;
import com.dorrenor.ordermodule.R;
import com.bralevex.library.baselibrary.base.BaseActivity;
import com.bralevex.library.location.common.entity.VenusLocation;
import com.bralevex.library.log.LogUtil;
import com.dorrenor.module.basecommon.utils.DialogUtils;
import com.bralevex.library.log.location.LocationHelper;
import com.bralevex.library.log.navigation.NavigationPresenter;
import com.bralevex.library.log.system.ThirdPartyNavigator;
import shared.core.framework.common.utils.EventTracker;
import com.dorrenor.module.common.utils.ToastUtils;
import com.bralevex.library.util.app.AppHelper;
import com.bralevex.library.util.base.ConvertHelper;
import com.bralevex.library.util.device.IntentUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public class OrderMapPresenter {
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Status 1 gives the pick-up pin and 2 or 3 the destination pin; a null order or any other
     * status returns -1, which callers must check before using it as a drawable.
     */
    public int getStatusIconRes(OrderDetail orderDetail) {
        int defaultIcon = -1;
        if (orderDetail != null) {
            switch (orderDetail.getOrderStatus()) {
                case 1:
                    defaultIcon = R.drawable.ic_location_passenger_point;
                    break;
                case 2:
                case 3:
                    defaultIcon = R.drawable.ic_location_ending_point;
                    break;
            }
        }
        return defaultIcon;
    }

    /**
     * Returns an empty string when the order is null, has no belong time, or any step throws, such
     * as a non-numeric belong time; both catch blocks log and fall through to that result.
     */
    public String buildArrivalHint(OrderDetail orderDetail, MapRouteInfoEvent event) {
        try {
            if (orderDetail != null && !TextUtils.isEmpty(orderDetail.getOrderBelongTime())) {
                double distance = event.getDistance();
                int time = event.getDuration();
                String distanceHint;
                // 超过 500 m 则展示到 km，否则展示到米
                if (distance > 500) {
                    // Distances above 500 m switch to kilometres: 1234 m becomes 1.234 and is
                    // rounded with 1, while exactly 500 m stays in the metres branch.
                    distanceHint = "大约" + ConvertHelper.round((double) distance / 1000, 1) + "公里";
                } else {
                    // Metres are rounded with 2 and then cast to int, which drops any remaining
                    // fraction.
                    distanceHint = "大约" + (int) ConvertHelper.round(distance, 2) + "米";
                }
                try {
                    String orderTime = orderDetail.getOrderBelongTime();
                    // The belong time is read as epoch milliseconds and the route duration is
                    // added as seconds, so a duration of 600 puts the deadline ten minutes after
                    // the order time.
                    calendar.setTimeInMillis(Long.parseLong(orderTime));
                    calendar.add(Calendar.SECOND, time);
                    String timeHint = timeFormat.format(calendar.getTime());
                    return distanceHint + " 请于" + timeHint + "前到达";
                } catch (Exception exp) {
                    LogUtil.e(exp);
                }
            }

        } catch (Exception exp) {
            LogUtil.e(exp);
        }
        return "";
    }

    /**
     * Dials only when a mobile number exists, the fragment has an activity and the status text is
     * non-empty; a missing number shows a toast, while a detached fragment or empty status text
     * does nothing.
     */
    public void callPassenger(Fragment fragment, OrderDetail orderDetail) {
        FragmentActivity act = fragment.getActivity();
        if (orderDetail != null && !TextUtils.isEmpty(orderDetail.getPassengerMobile())) {
            if (act != null && !TextUtils.isEmpty(orderDetail.getOrderStatusShow())) {
                int orderStatus = orderDetail.getOrderStatus();
                // Only statuses 2 and 1 record a tracking event; other statuses still dial.
                switch (orderStatus) {
                    case 2:
                        EventTracker.INSTANCE.trackEvent(R.string.umeng_slide_passenger_pick);
                        break;
                    case 1:
                        EventTracker.INSTANCE.trackEvent(R.string.umeng_click_phone_pick);
                        break;
                }
                AppHelper.callPage(act, orderDetail.getPassengerMobile());
            }
        } else {
            ToastUtils.show(act, "乘客电话不存在");
        }
    }

    /**
     * The predicted distance string is inserted as is before the kilometre unit, with no parsing
     * or rounding.
     */
    public String getPredictDistanceText(OrderDetail orderDetail) {
        if (orderDetail != null && !TextUtils.isEmpty(orderDetail.getPredictDistance())) {
            return "全程大约" + orderDetail.getPredictDistance() + "公里";
        }
        return "";
    }

    /**
     * The detail page opens first; statuses 3, 2 and 1 each record their own event and any other
     * status records none.
     */
    public void openOrderDetail(Activity act, OrderDetail orderDetail) {
        OrderDetailActivity.Companion.start(orderDetail.getOrderNo(), act);
        switch (orderDetail.getOrderStatus()) {
            case 3:
                EventTracker.INSTANCE.trackEvent(R.string.umeng_click_order_send);
                break;
            case 2:
                EventTracker.INSTANCE.trackEvent(R.string.umeng_click_order_wait);
                break;
            case 1:
                EventTracker.INSTANCE.trackEvent(R.string.umeng_click_order_pick);
                break;
        }
    }

    /**
     * 根据纬度、经度构建 LatLng 对象
     */
    public LatLng toLatLng(String latStr, String lngStr) {
        // Either coordinate empty yields null; otherwise each string goes through str2Double with
        // 0 as its second argument.
        if (TextUtils.isEmpty(latStr) || TextUtils.isEmpty(lngStr)) {
            return null;
        }
        LatLng ll = new LatLng(ConvertHelper.str2Double(latStr, 0), ConvertHelper.str2Double(lngStr, 0));
        return ll;
    }

    /**
     * A bad destination or missing current location shows a toast and returns; INSIDE then skips
     * every installed-app check.
     */
    public void navigate(OrderOperationActivity activity, PlanNode end, NavType navType) {
        VenusLocation curLocation = LocationHelper.getInstance().getCurrentLocation();
        if (activity == null || end == null || end.getLocation() == null) {
            ToastUtils.show(activity, "导航目的地信息异常");
            return;
        } else if (curLocation == null) {
            ToastUtils.show(activity, "无法获取当前定位信息");
            return;
        }

        if (navType == NavType.INSIDE) {
            // 直接使用内部导航
            startInsideNavigation(activity, curLocation.getLatitude(), curLocation.getLongitude(), end.getLocation().latitude, end.getLocation().longitude);
            return;
        }

        // LocationState is a shared singleton, so these values replace whatever an earlier call
        // left, and the same object is passed to ThirdPartyNavigator.
        LocationState thirdPartConfig = LocationState.INSTANCE;
        thirdPartConfig.setSpeed(curLocation.getLatitude());
        thirdPartConfig.setBearing(curLocation.getLongitude());
        thirdPartConfig.setRegion(curLocation.getAoiName());

        thirdPartConfig.setLatitude(end.getLocation().latitude);
        thirdPartConfig.setLongitude(end.getLocation().longitude);
        thirdPartConfig.setAddress(end.getName());
        thirdPartConfig.setCoordinate(Coordinate.GCJ02);
        // An external app launches only when it was chosen and its package is installed; an
        // uninstalled choice or any other NavType falls to the dialog.
        if (navType == NavType.BAIDU && IntentUtil.INSTANCE.hasPackageInstalled(activity, "com.baidu.BaiduMap")) {
            // 拉起百度地图
            LogUtil.e("OrderMapOperationPresenter", "--->拉起百度导航");
            ThirdPartyNavigator.INSTANCE.navigateByBaidu(activity, thirdPartConfig);
        } else if (navType == NavType.GAODE && IntentUtil.INSTANCE.hasPackageInstalled(activity, "com.autonavi.minimap")) {
            // 拉起高德地图
            LogUtil.e("OrderMapOperationPresenter", "--->拉起高德导航");
            ThirdPartyNavigator.INSTANCE.navigateByGaode(activity, thirdPartConfig);
        } else {
            // 无法拉起导航，展示提示弹窗
            DialogUtils.INSTANCE.showSystemDialogSingle(activity, activity.getString(R.string.str_nav_application_uninstalled), activity.getString(R.string.str_i_known), new Function0<Unit>() {
                // Confirming uses the locations captured before the dialog opened, not a fresh
                // fix.
                @Override
                public Unit invoke() {
                    // 点击，开始导航
                    startInsideNavigation(activity, curLocation.getLatitude(), curLocation.getLongitude(), end.getLocation().latitude, end.getLocation().longitude);
                    return null;
                }
            });
        }
    }

    /**
     * The list holds exactly two nodes, origin first and destination second, and goes to the
     * NavigationPresenter singleton with null as the third argument.
     */
    private void startInsideNavigation(BaseActivity activity, final double slat, final double slng, final double elat, final double elng) {
        List<BNRoutePlanNode> mNodes = new ArrayList<>();
        BNRoutePlanNode start = new BNRoutePlanNode.Builder().longitude(slng).latitude(slat).build();
        BNRoutePlanNode end = new BNRoutePlanNode.Builder().longitude(elng).latitude(elat).build();
        mNodes.add(start);
        mNodes.add(end);
        NavigationPresenter.getInstance().planRoute(activity, mNodes, null);
    }

    /**
     * Passes defaultTime as str2Long's second argument; orderDetail is dereferenced, so it must
     * not be null.
     */
    public long parseArriveTime(OrderDetail orderDetail, long defaultTime) {
        return ConvertHelper.str2Long(orderDetail.getDriverArriveTime(), defaultTime);
    }

}
