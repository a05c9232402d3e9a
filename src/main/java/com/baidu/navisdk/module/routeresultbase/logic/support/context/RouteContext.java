package com.baidu.navisdk.module.routeresultbase.logic.support.context;

import com.baidu.navisdk.framework.interfaces.ServiceLocator;
import com.baidu.navisdk.module.routeresultbase.model.ModelHolder;

/**
 * @ClassName RouteContext
 */
public abstract class RouteContext implements ServiceLocator {

    /**
     * Gets model holder.
     *
     * @return the model holder
     */
    protected abstract ModelHolder getModelHolder();
}
