/*
 * Route view base that gets parent-context forwarding for services and models, and keeps a
 * RouteViewListener field for subclasses.
 */
package com.baidu.navisdk.module.routeresultbase.view;

import com.baidu.navisdk.module.routeresultbase.interfaces.RouteViewListener;
import com.baidu.navisdk.module.routeresultbase.logic.support.context.RouteContextDelegate;

/**
 * @ClassName BaseRouteView
 */
public abstract class BaseRouteView extends RouteContextDelegate {

    protected RouteViewListener listener;

}
