/*
 * Looks up route models by type through its ModelProvider's get-or-create cache.
 */
package com.baidu.navisdk.module.routeresultbase.model;

/**
 * @ClassName ModelHolder
 */
public class ModelHolder {
    private ModelProvider provider;

    public <T extends RouteModel> T getModel(Class<T> type) {
        return provider.getOrCreateModel(type);
    }

}
