// Stand-in for the Baidu navigation SDK (not served by any registry): guidance events for the app; every callback defaults to doing nothing.
package com.baidu.navisdk.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.ui.routeguide.model.RGLineItem;

import java.util.List;

public interface IBNaviListener {
    enum DayNightMode {
        DAY,
        NIGHT
    }

    enum Action {
        SHOW,
        UPDATE,
        HIDE
    }

    default void onGuideInfoUpdate(BNaviInfo info) {
    }

    default void onRemainInfoUpdate(int remainDistance, int remainSeconds) {
    }

    default void onArriveDestination() {
    }

    default void onLocationChange(BNaviLocation location) {
    }

    default void onRoadNameUpdate(String roadName) {
    }

    default void onArrivedWayPoint(int index) {
    }

    default void onSpeedUpdate(String speed, boolean isOverSpeed) {
    }

    default void onMainSideBridgeUpdate(int type) {
    }

    default void onDayNightChanged(DayNightMode mode) {
    }

    default void onEnlargeMapUpdate(Action action, View view, String remainDistance, int progress,
            String roadName, Bitmap turnIcon) {
    }

    default void onFastExitWayInfoUpdate(Action action, String name, int distance, String id) {
    }

    default void onHighWayInfoUpdate(Action action, BNHighwayInfo info) {
    }

    default void onLaneInfoUpdate(Action action, List<RGLineItem> lanes) {
    }

    default void onRoadConditionInfoUpdate(double progress, List<BNRoadCondition> conditions) {
    }
}
