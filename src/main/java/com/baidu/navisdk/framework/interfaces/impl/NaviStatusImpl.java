/*
 * Implements NaviStatus as stateless read-throughs: each query forwards to a static settings,
 * module-init, model-factory or vehicle-manager call, so every result reflects those components at
 * the moment of the call.
 */
package com.baidu.navisdk.framework.interfaces.impl;

import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.framework.interfaces.NaviStatus;
import com.baidu.navisdk.model.modelfactory.ModelFactory;
import com.baidu.navisdk.model.modelfactory.RoutePlanModel;
import com.baidu.navisdk.module.init.ModuleInitManager;
import com.baidu.navisdk.module.vehiclemanager.VehicleManager;

/**
 * 导航状态能力实现
 */
public class NaviStatusImpl implements NaviStatus {

    @Override
    public boolean isJavaLogEnabled() {
        return BNSettingManager.isShowJavaLog();
    }

    @Override
    public boolean isModuleReady() {
        return ModuleInitManager.a().b();
    }

    @Override
    public boolean isRoutePlanning() {
        // Looks up the model registered under "RoutePlanModel"; a null model counts as not
        // planning, otherwise any nonzero result of m() counts as planning.
        RoutePlanModel model = (RoutePlanModel) ModelFactory.a().b("RoutePlanModel");
        return model != null && model.m() != 0;
    }

    @Override
    public int getVehicleType() {
        return VehicleManager.d().a();
    }
}
