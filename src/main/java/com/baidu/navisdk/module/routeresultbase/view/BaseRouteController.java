/*
 * Base for route controllers that hold an optional bottom and center panel and a vehicle type, and
 * listen for message-center events. Panel calls are skipped while the matching panel is null. A
 * scene-switch message refreshes the center panel when the message type differs from the vehicle
 * type.
 */
package com.baidu.navisdk.module.routeresultbase.view;

import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.bean.MessageBean;
import com.baidu.navisdk.module.routeresultbase.model.eventbusbean.RouteSceneSwitchBean;
import com.baidu.navisdk.module.routeresultbase.view.panel.bottom.BottomPanel;
import com.baidu.navisdk.module.routeresultbase.view.panel.center.CenterPanel;
import com.baidu.navisdk.module.routeresultbase.view.support.module.toolbox.model.ItemInfo;
import com.baidu.navisdk.util.common.LogUtil;

public abstract class BaseRouteController<C extends BaseRouteView, T> implements MessageCenter.MessageListener {
    protected BottomPanel<C> bottomPanel;
    protected CenterPanel<C> centerPanel;
    /**
     * Compared with the switch message's type in onEvent to decide whether the center panel
     * refreshes.
     */
    protected int vehicleType;

    private String logTag;

    public void clearBottomPanel() {
        if (bottomPanel != null){
            bottomPanel.clear();
        }
    }

    public void updateCenterPanel(ItemInfo itemInfo) {
        if (centerPanel != null){
            centerPanel.update(itemInfo);
        }
    }

    @Override
    public void onEvent(Object obj) {
        // Messages of any other class are ignored, and getType is read through the MessageBean
        // view of the bean.
        if (obj instanceof RouteSceneSwitchBean) {
            MessageBean skinSwitchBean = (RouteSceneSwitchBean) obj;

            if (LogUtil.LOGGABLE) {
                LogUtil.e(logTag, "onEvent BNRRSceneSwitchBean type:  " + skinSwitchBean.getType() + ", mVehicle: " + vehicleType);
            }
            // the center panel only reacts when the scene belongs to another vehicle type
            if (centerPanel != null && vehicleType != skinSwitchBean.getType()) {
                centerPanel.refresh();
            }
        }
    }

}
