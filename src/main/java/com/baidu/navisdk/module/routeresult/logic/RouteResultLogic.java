/*
 * Narrows the inherited state to RouteResultState and passes visibility changes to it, dropping
 * them while no state is set.
 */
package com.baidu.navisdk.module.routeresult.logic;

public class RouteResultLogic extends com.baidu.navisdk.module.routeresultbase.logic.BaseRouteResultLogic<Object, RouteResultState> {

    public RouteResultState getState() {
        return (RouteResultState) this.state;
    }

    @Override
    public void setVisibleFlag(boolean state) {
        if (this.state != null) getState().setVisibleFlag(state);
    }
}
