/*
 * Handles route-guide callbacks. When guidance ends it posts an ExitNavigationEvent on the default
 * EventBus. When the SDK reports action type 0, logged as arrival at the destination, it
 * force-quits navigation through the manager given to the constructor, with no confirmation
 * dialog.
 */
package com.bralevex.library.log.navilistener;

import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.dorrenor.module.rpc.event.ExitNavigationEvent;
import com.bralevex.library.log.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class RouteGuideListener implements IBNRouteGuideManager.OnNavigationListener {

    /**
     * Has to be non-null by the time action type 0 arrives, because it is used there without a
     * check.
     */
    IBNRouteGuideManager naviManager;

    public RouteGuideListener(IBNRouteGuideManager naviManager) {
        this.naviManager = naviManager;
    }

    @Override
    public void onNaviGuideEnd() {
        LogUtil.i("SkioNavigationListener", "notifyOtherAction actionType = onNaviGuideEnd");
        EventBus.getDefault().post(new ExitNavigationEvent());
    }

    @Override
    public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {
        // Every other action type is ignored, with nothing logged.
        if (actionType == 0) {
            LogUtil.i("SkioNavigationListener", "notifyOtherAction actionType = " + actionType + ",导航到达目的地！");
            naviManager.forceQuitNaviWithoutDialog();
        }
    }
}
