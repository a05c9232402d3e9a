package com.baidu.navisdk.module.routeresultbase.model;

import com.baidu.navisdk.util.common.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @ClassName ModelProvider
 */
public class ModelProvider {

    /**
     * Keyed by the created instance's runtime class, which the lookup below expects to match the
     * requested type.
     */
    private Map<Class<?>, RouteModel> modelCache = new ConcurrentHashMap<>();

    private final ModelFactory factory = new DefaultModelFactory();

    public interface ModelFactory {
        /**
         * Creates a new model of the given type.
         *
         * @param <T>   the type parameter
         * @param model the model type
         * @return the new model
         */
        <T extends RouteModel> T createModel(Class<T> model);
    }

    /**
     * Returns the cached model of the given type, creating and caching it if absent.
     *
     * @param <T>   the type parameter
     * @param model the model type
     * @return the model, or null if it can't be created
     */
    public synchronized <T extends RouteModel> T getOrCreateModel(Class<T> model) {
        RouteModel result = modelCache.get(model);
        // isInstance also rejects a null entry, so a miss and an absent key both fall through to
        // creation.
        if (model.isInstance(result)) {
            return model.cast(result);
        }

        if (LogUtil.LOGGABLE) {
            LogUtil.e("ModelProvider", "get model, model is null, create new model, type = " + model);
        }

        // Runs inside the synchronized method, so two threads asking for the same type never both
        // create a model.
        result = factory.createModel(model);

        if (result == null) {
            if (LogUtil.LOGGABLE) {
                Exception exception =
                        new RuntimeException("Cannot create an instance of " + model);
                LogUtil.printException("get() model is null, and can not new model!", exception);
            }
            return null;
        }

        // Cached under result.getClass(); if the factory returns a subclass, later lookups by the
        // requested type miss and create again.
        modelCache.put(result.getClass(), result);
        return model.cast(result);
    }

    /**
     * Creates models through their no-argument constructor.
     */
    public static class DefaultModelFactory implements ModelFactory {
        @Override
        public <T extends RouteModel> T createModel(Class<T> model) {
            // Needs an accessible no-argument constructor. When logging is on, failures throw;
            // otherwise they fall through and return null.
            try {
                return model.newInstance();
            } catch (InstantiationException e) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("DefaultModelFactory", "create model InstantiationException, e = " + e);
                    throw new RuntimeException("Cannot create an instance of " + model, e);
                }
            } catch (IllegalAccessException e) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("DefaultModelFactory", "create model IllegalAccessException, e = " + e);
                    throw new RuntimeException("Cannot create an instance of " + model, e);
                }
            }
            // Reached only when construction failed with logging off.
            return null;
        }
    }

}
