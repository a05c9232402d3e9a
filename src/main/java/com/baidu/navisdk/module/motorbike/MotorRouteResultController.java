/*
 * Singleton controller for the motorbike route result page, built on RouteResultPageController
 * with mode id 2. It is a message listener: any NavMessage makes it ask the base class
 * routeController to refresh the center panel with null item info, and other objects are ignored.
 * It also exposes the activity held by the base class.
 */
package com.baidu.navisdk.module.motorbike;

import android.app.Activity;

import com.baidu.navisdk.framework.message.MessageCenter.MessageListener;
import com.baidu.navisdk.framework.message.bean.NavMessage;
import com.baidu.navisdk.module.motorbike.logic.maplayer.MotorMapLayer;
import com.baidu.navisdk.module.motorbike.model.MotorRouteResultModel;
import com.baidu.navisdk.module.motorbike.view.MotorRouteResultView;
import com.baidu.navisdk.module.routeresultbase.RouteResultPageController;
import com.baidu.navisdk.module.routeresultbase.view.support.module.toolbox.model.ItemInfo;

/**
 * 摩托车线路选择页面的Controller，单例类
 */
public class MotorRouteResultController extends RouteResultPageController<MotorRouteResultView, Object, MotorRouteResultModel>
        implements MessageListener {
    private static MotorRouteResultController instance;

    private MotorMapLayer mapLayer = null;

    private MotorRouteResultController() {
        super(2);
    }

    /**
     * Creates the single instance lazily on first call; the lock is taken only while the instance
     * is still null.
     */
    public static MotorRouteResultController getInstance() {
        if (instance == null) {
            synchronized (MotorRouteResultController.class) {
                if (instance == null) {
                    instance = new MotorRouteResultController();
                }
            }
        }
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void updateItemInfo(ItemInfo info) {
        // When the base class has no routeController, the update is dropped without any error.
        if (routeController != null) {
            routeController.updateCenterPanel(info);
        }
    }

    @Override
    public void onMessage(Object o) {
        if (o instanceof NavMessage) {
            updateItemInfo(null);
        }
    }

    @Override
    protected String getPageName() {
        return "MotorRouteResultPageController";
    }
}
