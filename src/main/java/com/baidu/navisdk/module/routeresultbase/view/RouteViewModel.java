package com.baidu.navisdk.module.routeresultbase.view;

import com.baidu.navisdk.module.routeresultbase.model.RouteModel;

/**
 * @ClassName RouteViewModel
 */
public abstract class RouteViewModel extends RouteModel {
}
