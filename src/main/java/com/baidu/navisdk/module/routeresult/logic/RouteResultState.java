/*
 * Holds route result page state: a map layer model, a driving mode logic and a calc-route model
 * are built with each instance, next to a set of flags, counters and a city code. From outside,
 * only the ready flag can be read and only the visibility flag can be written.
 */
package com.baidu.navisdk.module.routeresult.logic;

import com.baidu.navisdk.NaviModeManager;
import com.baidu.navisdk.module.routeresult.logic.driving.DrivingModeLogic;
import com.baidu.navisdk.module.routeresult.logic.maplayer.model.MapLayerModel;
import com.baidu.navisdk.module.yellowtips.YellowTipsModel;

public class RouteResultState extends com.baidu.navisdk.module.routeresultbase.logic.BaseRouteResultState {
    private long lastTime = -1;

    private MapLayerModel mapLayerModel = new MapLayerModel();

    /**
     * Building this logic runs the driving mode config load, so each new state object triggers
     * one.
     */
    private DrivingModeLogic drivingLogic = new DrivingModeLogic();

    private com.baidu.navisdk.module.routeresultbase.logic.calcroute.model.CalcRouteModel calcRouteModel = new com.baidu.navisdk.module.routeresultbase.logic.calcroute.model.CalcRouteModel(new YellowTipsModel());
    private boolean pendingUpdate = false;
    private boolean loading = false;
    private boolean refreshing = false;
    private boolean calculating = false;
    private boolean expanded = false;
    private boolean dirty = false;
    private boolean shown;
    private boolean paused = false;
    private boolean destroyed = false;
    private int pageCount = 4;
    private boolean initialized = false;
    private boolean restored = false;
    private boolean locked = false;
    private boolean ready = false;
    private boolean hidden = false;
    private boolean enabled = true;
    private boolean waiting = false;
    private boolean switching = false;
    private int mode = 1;
    private int index = 0;
    /**
     * Read once when the state is created; this class has no method that reads it again.
     */
    private String cityCode = NaviModeManager.getCityCode();

    private int count = 0;

    /**
     * RouteResultPageController.isRouteResultReady returns this value when logic and state are
     * present.
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * Reached through RouteResultLogic.setVisibleFlag, which skips the call while the logic has no
     * state.
     */
    public void setVisibleFlag(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    private boolean visibleFlag;
}
