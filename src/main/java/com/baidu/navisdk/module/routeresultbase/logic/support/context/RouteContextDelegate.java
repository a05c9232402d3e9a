/*
 * Passes service lookups and model-holder requests up to a parent context, so a nested context
 * reads from its parent's sources.
 */
package com.baidu.navisdk.module.routeresultbase.logic.support.context;

import com.baidu.navisdk.module.routeresultbase.model.ModelHolder;

/**
 * @ClassName RouteContextDelegate
 */
public class RouteContextDelegate extends RouteContext {

    /**
     * While this is null, getService and getModelHolder both return null instead of throwing.
     */
    protected RouteContext parentContext;

    @Override
    public <T> T getService(Class<T> aClass) {
        return parentContext == null ? null : parentContext.getService(aClass);
    }

    @Override
    protected ModelHolder getModelHolder() {
        return parentContext == null ? null : parentContext.getModelHolder();
    }
}
