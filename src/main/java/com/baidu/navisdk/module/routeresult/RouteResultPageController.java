/*
 * Keeps one shared controller for the route result page, created lazily in getInstance with
 * double-checked locking and passing 1 to the base constructor. Its public methods forward to the
 * inherited view and logic fields, returning false or doing nothing while those are null.
 * switchMode picks which view to show from a mode number, and onMessage turns any NavMessage into
 * an item refresh with a null item.
 */
package com.baidu.navisdk.module.routeresult;

import android.app.Activity;

import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.bean.NavMessage;
import com.baidu.navisdk.module.routeresult.logic.RouteResultLogic;
import com.baidu.navisdk.module.routeresult.logic.maplayer.MapLayerLogic;
import com.baidu.navisdk.module.routeresult.model.RouteResultDimens;
import com.baidu.navisdk.module.routeresult.view.DrivingModeView;
import com.baidu.navisdk.module.routeresult.view.RouteResultView;
import com.baidu.navisdk.module.routeresultbase.BaseRouteResultPageController;
import com.baidu.navisdk.module.routeresultbase.view.support.module.toolbox.model.ItemInfo;
import com.baidu.navisdk.module.yellowtips.interfaces.YellowTipsCallback;

public class RouteResultPageController extends BaseRouteResultPageController<RouteResultView, RouteResultLogic, RouteResultDimens> implements MessageCenter.MessageListener {

    /**
     * Shared instance, set on the first getInstance call and returned unchanged afterwards.
     */
    private static RouteResultPageController instance;
    private DrivingModeView drivingModeView;
    private MapLayerLogic mapLayerLogic = null;

    /**
     * Private so that getInstance is the only way to create the controller.
     */
    private RouteResultPageController() {
        super(1);
    }

    public static RouteResultPageController getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (RouteResultPageController.class) {
                if (instance == null) {
                    instance = new RouteResultPageController();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getTag() {
        return "BNRouteResultPageController";
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isRouteResultReady() {
        // Returns false while either the logic or its state is null; otherwise it returns the
        // state's ready flag.
        if (logic != null && ((RouteResultLogic) logic).getState() != null) {
            return ((RouteResultLogic) logic).getState().isReady();
        }
        return false;
    }

    /**
     * 显示黄色tips
     *
     * @param id        ID
     * @param type      类型
     * @param duration  持续时间
     * @param content   内容
     * @param callback  回调
     */
    public boolean showYellowTips(int id, String type, int duration, String content, YellowTipsCallback callback) {
        // Returns false without showing anything while no view is attached.
        if (view == null) {
            return false;
        }
        return ((RouteResultView) view).showYellowTips(id, type, duration, content, callback);
    }

    public void updateItemInfo(ItemInfo itemInfo) {
        if (view != null) {
            ((RouteResultView)view).updateItemInfo(itemInfo);
        }
    }

    public void switchMode(int mode) {
        // Mode 1 shows the route result view and mode 2 the driving-mode view; any other value, or
        // a null view for the chosen mode, does nothing.
        if (1 == mode) {
            if (view != null) {
                ((RouteResultView)view).show();
            }
        } else if (2 == mode) {
            if (drivingModeView != null) {
                drivingModeView.show();
            }
        }
    }

    @Override
    public void onMessage(Object message) {
        // Any NavMessage, whatever it carries, triggers updateItemInfo with null; other message
        // objects are ignored.
        if (message instanceof NavMessage) {
            updateItemInfo(null);
        }
    }
}
