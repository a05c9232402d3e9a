/*
 * Owns the driving mode parameters and fills them from cloud config in its constructor, so each
 * new instance triggers a load.
 */
package com.baidu.navisdk.module.routeresult.logic.driving;

public class DrivingModeLogic extends com.baidu.navisdk.module.routeresultbase.logic.driving.BaseDrivingModeLogic {

    private boolean drivingFlag = false;
    private DrivingModeParams params = new DrivingModeParams();

    public DrivingModeLogic() {
        params.loadFromCloud();
    }
}
