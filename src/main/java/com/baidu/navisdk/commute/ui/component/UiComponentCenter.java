/*
 * Lazily builds and caches UI components from the layout that PageConfig describes. The first
 * getComponent call runs init, which succeeds only when both the context and the page config are
 * present; it then creates the inner creator. The creator looks up the ComponentConfig for the
 * requested class and reuses a cached instance by config name. If none is cached, it calls a
 * (CommuteContext, ComponentConfig) constructor through reflection and keeps the result only if it
 * has the requested type.
 */
package com.baidu.navisdk.commute.ui.component;

import androidx.collection.a;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;
import com.baidu.navisdk.commute.ui.config.PageConfig;
import com.baidu.navisdk.util.common.LogUtil;

import java.lang.reflect.InvocationTargetException;

/**
 * ===================================================================
 * 主要功能：组件管理
 * ===================================================================
 */

public class UiComponentCenter {
    // 矩阵布局信息
    private PageConfig pageConfig;
    // 组件创建类
    private ComponentCreator componentCreator;
    // 初始化标记
    private volatile boolean initialized;
    // 存放缓存组件
    private a<String, UiComponent> componentCache = new a<>();
    // uiContext
    private CommuteContext uiContext;

    private void initComponentCreator() {
        componentCreator = new ComponentCreator();
    }

    /**
     * Synchronized, so concurrent first calls build only one creator.
     */
    public synchronized void init() {
        // 如果已经初始化，则直接返回
        if (initialized) {
            return;
        }
        long start = 0;
        if(LogUtil.LOGGABLE) {
            start = System.currentTimeMillis();
            LogUtil.e("CommuteUiComponentCenter", "init componentCenter --> mUiContext = " + uiContext +
                    " mPageConfig = " + pageConfig);
        }
        // Returning here leaves the flag false, so every later getComponent call retries init
        // until the context and page config are both available.
        if(uiContext == null || pageConfig == null) {
            return;
        }
        // 初始化组件创建类
        initComponentCreator();
        // 初始化完成
        initialized = true;
        if(LogUtil.LOGGABLE) {
            LogUtil.e("CommuteUiComponentCenter", "init componentCenter cost "
                    + (System.currentTimeMillis() - start) + "ms!!!");
        }
    }

    /**
     * If init bails out, no component can be built and this returns null.
     */
    public <T extends UiComponent> T getComponent(Class<T> type) {
        // The flag is volatile, so after a successful init this check skips the lock entirely. The
        // second check is needed because init can return without finishing.
        if (!initialized) {
            // 如果未初始化，则进行初始化
            init();
        }
        if (!initialized) {
            return null;
        }
        return componentCreator.createComponent(type);
    }

    private class ComponentCreator {

        /**
         * Both overloads lock the creator, so cache lookups and inserts never interleave. A class
         * with no registered config, or a disabled config, yields null without touching the cache.
         */
        synchronized <T extends UiComponent> T createComponent(Class<T> clz) {
            return createComponent(pageConfig.getComponentConfig(clz), clz);
        }

        synchronized <T extends UiComponent> T createComponent(ComponentConfig componentConfig,
                                                               Class<T> clz) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("CommuteUiComponentCenter", "create --> clz = " + clz +
                        " component = " + componentConfig);
            }
            if (componentConfig != null && componentConfig.enabled) {
                UiComponent uiComponent;
                boolean isCached = true;
                String componentName = componentConfig.name;
                // The cache is keyed by config name. A hit skips reflection and is not inserted
                // again below.
                uiComponent = componentCache.get(componentName);
                if (uiComponent == null) {
                    isCached = false;
                    try {
                        // Needs a public constructor taking exactly (CommuteContext,
                        // ComponentConfig). Each reflective failure is logged only when logging is
                        // on, becomes a null result and leaves the cache unchanged.
                        uiComponent = componentConfig.componentClass.getConstructor(
                                CommuteContext.class, ComponentConfig.class)
                                .newInstance(uiContext, componentConfig);
                    } catch (NoSuchMethodException e) {
                        if (LogUtil.LOGGABLE) {
                            LogUtil.printException("commute ui component create NoSuchMethodException", e);
                        }
                        return null;
                    } catch (IllegalAccessException e) {
                        if (LogUtil.LOGGABLE) {
                            LogUtil.printException("commute ui component create IllegalAccessException", e);
                        }
                        return null;
                    } catch (InstantiationException e) {
                        if (LogUtil.LOGGABLE) {
                            LogUtil.printException("commute ui component create InstantiationException", e);
                        }
                        return null;
                    } catch (InvocationTargetException e) {
                        if (LogUtil.LOGGABLE) {
                            LogUtil.printException("commute ui component create InvocationTargetException", e);
                        }
                        return null;
                    }
                }

                if (LogUtil.LOGGABLE) {
                    LogUtil.e("CommuteUiComponentCenter", "create --> uiComponent = " + uiComponent);
                }
                // 取出创建组件
                if (clz.isInstance(uiComponent)) {
                    uiComponent = clz.cast(uiComponent);
                    if (!isCached) {
                        componentCache.put(componentName, (UiComponent) uiComponent);
                    }
                    return (T) uiComponent;
                }
            }
            return null;
        }
    }
}
