/*
 * Logs each navigation guidance callback under the tag NAVI_TAG and does nothing else: guide text,
 * remaining distance and time, location, road name, waypoint arrival, speed, map enlargement, fast
 * exits, highway, lane and road-condition updates. The methods share no state and can be called in
 * any order.
 */
package com.bralevex.library.log.navilistener;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.ui.routeguide.model.RGLineItem;
import com.bralevex.library.log.LogUtil;

import java.util.List;

public class NaviListener implements IBNaviListener {

    @Override
    public void onGuideInfoUpdate(BNaviInfo bnaviinfo) {
        // A null info object is skipped, so nothing is logged for that update.
        if (bnaviinfo != null)
            LogUtil.i("NAVI_TAG", "诱导信息"
                    + "RoadName:" + bnaviinfo.getRoadName()
                    + ",Distance:" + bnaviinfo.getDistance()
                    + ",DistToCar:" + bnaviinfo.getDistToCar()
                    + ",Time:" + bnaviinfo.getTime());
    }

    /**
     * 剩余距离和剩余时间
     *
     * @param distance    单位米
     * @param remainSeconds 剩余时间 单位秒
     */
    @Override
    public void onRemainInfoUpdate(int distance, int remainSeconds) {
        // Seconds become whole minutes by integer division, so 119 seconds logs as 1 minute and
        // anything under 60 seconds logs as 0.
        LogUtil.i("NAVI_TAG", "距离目的地的剩余距离:" + distance + "米，" + remainSeconds / 60 + "分钟");
    }

    @Override
    public void onArriveDestination() {
        LogUtil.i("NAVI_TAG", "到达目的地");
    }

    @Override
    public void onLocationChange(BNaviLocation bnaviLocation) {
        LogUtil.i("NAVI_TAG", "onLocationChange,bNaviLocation:（" + bnaviLocation.latitude + "，" + bnaviLocation.longitude + "）");
    }

    @Override
    public void onRoadNameUpdate(String roadName) {
        LogUtil.i("NAVI_TAG", "当前路名更新:", roadName);
    }

    @Override
    public void onArrivedWayPoint(int wayPointNo) {
        LogUtil.i("NAVI_TAG", "驾车路径导航到达途经点,index:", wayPointNo);
    }

    @Override
    public void onSpeedUpdate(String currentSpeed, boolean isOverspeed) {
        LogUtil.i("NAVI_TAG", "速度信息:" + currentSpeed + ",是否超速:" + isOverspeed);
    }

    @Override
    public void onMainSideBridgeUpdate(int i) {
        LogUtil.i("NAVI_TAG", "主辅路、高架桥信息更新type = " + i);
    }

    @Override
    public void onDayNightChanged(DayNightMode dayNightMode) {
        LogUtil.i("NAVI_TAG", "日夜模式改变:" + dayNightMode.name());
    }

    @Override
    public void onEnlargeMapUpdate(Action action, View view, String s, int i, String s1, Bitmap bitmap) {
        // Of the six arguments only the last string, labelled roadName, is logged; the action,
        // view, bitmap and other values are ignored.
        LogUtil.i("NAVI_TAG", "放大图回调接口" +
                "roadName:" + s1);
    }

    @Override
    public void onFastExitWayInfoUpdate(Action action, String name, int distanceM, String detailInfoUrl) {
        LogUtil.i("NAVI_TAG", "快速路出口信息" +
                "name:" + name +
                ",dist:" + distanceM +
                ",id:" + detailInfoUrl);
    }

    @Override
    public void onHighWayInfoUpdate(Action action, BNHighwayInfo highwayInfo) {
        // If either argument is null the call returns without logging, so action.name() and the
        // highway fields are never read on null.
        if (action == null || highwayInfo == null) return;
        LogUtil.i("NAVI_TAG", "高速信息" +
                "actionName:" + action.name() +
                ",highWayName:" + highwayInfo.highWayName +
                ",directionText:" + highwayInfo.directionText +
                ",gateName" + highwayInfo.gateName +
                ",exitName:" + highwayInfo.exitName +
                ",serviceName:" + highwayInfo.serviceName +
                ",service2Name:" + highwayInfo.service2Name);
    }

    @Override
    public void onLaneInfoUpdate(Action action, List<RGLineItem> list) {
        // The lane items in the list are not read; only the fact of an update is logged.
        LogUtil.i("NAVI_TAG", "车道线信息更新");
    }

    @Override
    public void onRoadConditionInfoUpdate(double fromLatitude, List<BNRoadCondition> list) {
        // The first parameter is logged under the label progress, whatever its name says.
        LogUtil.i("NAVI_TAG", "路况信息更新,progress = " + fromLatitude);
        // A null or empty list logs only the header line above; otherwise one line follows per
        // condition, with its index and type.
        if (list != null && list.size() > 0) {
            for (BNRoadCondition item : list) {
                LogUtil.i("NAVI_TAG", "\n----" + "路况信息，index:" + item.getIndex() + " ,type:" + item.getType());
            }
        }

    }
}
