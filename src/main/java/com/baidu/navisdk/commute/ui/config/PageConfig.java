/*
 * Builds the fixed commute layout tree once: one page, four panels and seventeen component
 * configs, each linked down to its children and back to its parent. Registration goes through two
 * inner registrars that reuse entries by name. The component registrar also indexes each config by
 * class, and that index is what getComponentConfig serves. Callers need not call init first,
 * because getComponentConfig triggers it; the lock plus the volatile flag keep the tree from being
 * built twice.
 */
package com.baidu.navisdk.commute.ui.config;

import androidx.collection.a;

import com.baidu.navisdk.commute.ui.component.UiComponent;
import com.baidu.navisdk.commute.ui.component.top.GuideTopPanelComponent;
import com.baidu.navisdk.commute.ui.component.top.RouteTopPanelComponent;
import com.baidu.navisdk.commute.ui.component.yellowtips.SingleYellowTipsComponent;
import com.baidu.navisdk.commute.ui.component.level.LevelComponent;
import com.baidu.navisdk.commute.ui.component.center.CenterComponent;
import com.baidu.navisdk.commute.ui.component.loading.GuideTopLoadingComponent;
import com.baidu.navisdk.commute.ui.component.routetab.RouteTabComponent;
import com.baidu.navisdk.commute.ui.component.routetab.GuideTabComponent;
import com.baidu.navisdk.commute.ui.component.loading.GuideBottomLoadingComponent;
import com.baidu.navisdk.commute.ui.component.loading.RouteBottomLoadingComponent;
import com.baidu.navisdk.commute.ui.component.notify.NotifyComponent;
import com.baidu.navisdk.commute.ui.component.ugc.UgcEventComponent;
import com.baidu.navisdk.commute.ui.component.ugc.UgcReportComponent;
import com.baidu.navisdk.commute.ui.component.screen.NaviSettingComponent;
import com.baidu.navisdk.commute.ui.component.addrsetting.AddrSettingComponent;
import com.baidu.navisdk.commute.ui.component.addrselect.AddrSelectComponent;
import com.baidu.navisdk.commute.ui.component.distance.DistanceComponent;
import com.baidu.navisdk.util.common.LogUtil;

/**
 * ===================================================================
 * 主要功能：UI布局相关配置类
 * ===================================================================
 */

public class PageConfig {
    // 所拥有的面板
    private ConfigPage page;

    // 初始化标记
    private volatile boolean initialized;
    // Panel和Component注册类
    private PanelRegistrar panelRegistrar;
    private ComponentRegistrar componentRegistrar;
    // 存放面板的集合
    private a<String, ConfigPanel> panelCache = new a<>();
    // 存放组件的集合
    private a<String, ComponentConfig> componentByName = new a<>();
    /**
     * Filled together with componentByName whenever a new name is registered, so if two names ever
     * shared a class, the later one would win here.
     */
    private a<Class, ComponentConfig> componentByClass = new a<>();

    /**
     * The flag is checked under the lock, so a caller that waited on the first build returns at
     * once instead of registering everything again.
     */
    public synchronized void init() {
        long start = 0;
        if(LogUtil.LOGGABLE) {
            start = System.currentTimeMillis();
            LogUtil.e("PageConfig", "initConfig --> isInitialed = " + initialized);
        }
        // 如果已经初始化，则直接返回
        if (initialized) {
            return;
        }
        // The registrars are created on each build but write into the caches held by this object,
        // which is how getComponentConfig sees their results.
        page = new ConfigPage("CommutePage");
        panelRegistrar = new PanelRegistrar();
        componentRegistrar = new ComponentRegistrar();

        // 通过注册器进行配置注册
        // 添加面板
        ConfigPanel topPanel = panelRegistrar.getOrCreatePanel("CommuteTopPanel", true);
        ConfigPanel centerPanel = panelRegistrar.getOrCreatePanel("CommuteCenterPanel", true);
        ConfigPanel bottomPanel = panelRegistrar.getOrCreatePanel("CommuteBottomPanel", true);
        ConfigPanel screenPanel = panelRegistrar.getOrCreatePanel("CommuteScreenPanel", true);

        // 添加组件
        // 顶部组件
        ComponentConfig guideTopComp = componentRegistrar.getOrCreateComponent(
                "CommuteGuideTopPanelComponent", GuideTopPanelComponent.class, true);
        ComponentConfig routeTopComp = componentRegistrar.getOrCreateComponent(
                "CommuteRouteTopPanelComponent", RouteTopPanelComponent.class, true);
        ComponentConfig yellowTipsComp = componentRegistrar.getOrCreateComponent(
                "CommuteSingleYellowTipsComponent", SingleYellowTipsComponent.class, true);
        ComponentConfig levelComp = componentRegistrar.getOrCreateComponent(
                "CommuteLevelComponent", LevelComponent.class, true);
        // 中部组件
        ComponentConfig centerGuideComp = componentRegistrar.getOrCreateComponent(
                "CommuteGuideCenterPanelComponent", CenterComponent.class, true);
        ComponentConfig topLoadingComp = componentRegistrar.getOrCreateComponent(
                "CommuteGuideTopLoadingComponent", GuideTopLoadingComponent.class, true);
        ComponentConfig routeTabComp = componentRegistrar.getOrCreateComponent(
                "CommuteRouteTabComponent", RouteTabComponent.class, true);
        ComponentConfig guideTabComp = componentRegistrar.getOrCreateComponent(
                "CommuteGuideTabComponent", GuideTabComponent.class, true);
        // 底部组件
        ComponentConfig bottomGuideLoadingComp = componentRegistrar.getOrCreateComponent(
                "CommuteGuideBottomLoadingComponent", GuideBottomLoadingComponent.class, true);
        ComponentConfig bottomRouteLoadingComp = componentRegistrar.getOrCreateComponent(
                "CommuteRouteBottomLoadingComponent", RouteBottomLoadingComponent.class, true);
        // 全局级组件
        ComponentConfig notifyComp = componentRegistrar.getOrCreateComponent(
                "CommuteGuideNotifyComponent", NotifyComponent.class, true);
        // ugcReportComp holds the config for UgcEventComponent and ugcFloatComp the one for
        // UgcReportComponent. Lookups go by class, so these variable names do not affect results.
        ComponentConfig ugcReportComp = componentRegistrar.getOrCreateComponent(
                "CommuteUgcEventComponent", UgcEventComponent.class, true);
        ComponentConfig ugcFloatComp = componentRegistrar.getOrCreateComponent(
                "CommuteUgcReportComponent", UgcReportComponent.class, true);
        ComponentConfig naviSettingComp = componentRegistrar.getOrCreateComponent(
                "CommuteNaviSettingComponent", NaviSettingComponent.class, true);
        ComponentConfig addrSettingComp = componentRegistrar.getOrCreateComponent(
                "CommuteAddrSettingComponent", AddrSettingComponent.class, true);
        ComponentConfig addrSelectComp = componentRegistrar.getOrCreateComponent(
                "CommuteAddrSelectorComponent", AddrSelectComponent.class, true);
        ComponentConfig distanceErrComp = componentRegistrar.getOrCreateComponent(
                "CommuteDistanceErrorComponent", DistanceComponent.class, true);

        // 将子panel添加到父页面
        bindPanelToPage(topPanel, page);
        // Bind order sets the order of the page's panel map: top, then center, bottom and screen.
        bindPanelToPage(centerPanel, page);
        bindPanelToPage(bottomPanel, page);
        bindPanelToPage(screenPanel, page);
        // 将组件添加到对应子panel
        bindComponentToPanel(routeTopComp, topPanel);
        // Together with the line above, this gives the top panel only the route top and guide top
        // loading configs. The guide top config goes to the center panel, so placement follows
        // these calls rather than the grouping of the registrations above.
        bindComponentToPanel(topLoadingComp, topPanel);
        bindComponentToPanel(guideTopComp, centerPanel);
        bindComponentToPanel(levelComp, centerPanel);
        bindComponentToPanel(centerGuideComp, centerPanel);
        bindComponentToPanel(yellowTipsComp, centerPanel);
        bindComponentToPanel(routeTabComp, bottomPanel);
        bindComponentToPanel(guideTabComp, bottomPanel);
        bindComponentToPanel(bottomRouteLoadingComp, bottomPanel);
        bindComponentToPanel(bottomGuideLoadingComp, bottomPanel);
        // The screen panel takes the seven global components, kept in this bind order.
        bindComponentToPanel(notifyComp, screenPanel);
        bindComponentToPanel(naviSettingComp, screenPanel);
        bindComponentToPanel(ugcReportComp, screenPanel);
        bindComponentToPanel(ugcFloatComp, screenPanel);
        bindComponentToPanel(addrSettingComp, screenPanel);
        bindComponentToPanel(distanceErrComp, screenPanel); // 整体偏航
        bindComponentToPanel(addrSelectComp, screenPanel); // 搜索下拉列表

        // Set last, so a thread that reads true from the volatile flag also sees every panel and
        // component already registered and bound.
        initialized = true;
        if(LogUtil.LOGGABLE) {
            LogUtil.e("PageConfig", "initConfig --> init config end, mPage = " + page);
            LogUtil.e("PageConfig", "initConfig --> init config cost "
                    + (System.currentTimeMillis() - start) + "ms!!!");
        }
    }

    /**
     * Returns null for any class not registered in init, for example UiComponent itself.
     */
    public ComponentConfig getComponentConfig(Class clz) {
        if (!initialized) {
            init();
        }
        return componentByClass.get(clz);
    }

    // 一级面板和对应页面绑定
    private void bindPanelToPage(ConfigPanel panel, ConfigPage page) {
        // Links both ways; ConfigPanel.toString reads the page back reference set here.
        page.addPanel(panel);
        panel.page = page;
    }

    // 二级组件和对应面板绑定
    private void bindComponentToPanel(ComponentConfig component,
                                 ConfigPanel panel) {
        // Links both ways; ComponentConfig.toString prints the parentPanel set here.
        panel.addComponent(component);
        component.parentPanel = panel;
    }

    // Panel添加器
    private class PanelRegistrar {

        /**
         * When the name already exists, the cached panel is returned and isEnable is ignored, so
         * the flag from the first registration stays in force.
         */
        public ConfigPanel getOrCreatePanel(String panelName, boolean isEnable) {
            ConfigPanel panel = panelCache.get(panelName);
            if (panel == null) {
                panel = new ConfigPanel(panelName, isEnable);
                panelCache.put(panelName, panel);
            }
            return panel;
        }
    }

    // Component添加器
    private class ComponentRegistrar {

        /**
         * On a repeated name, the class and flag are ignored and neither index changes. A new name
         * is written to both indexes, which is what lets getComponentConfig find it by class.
         */
        public ComponentConfig getOrCreateComponent(
                String componentName,
                Class<? extends UiComponent> clz,
                boolean isEnable) {
            ComponentConfig component = componentByName.get(componentName);
            if (component == null) {
                component = new ComponentConfig(componentName, clz, isEnable);
                componentByName.put(componentName, component);
                componentByClass.put(clz, component);
            }
            return component;
        }
    }
}
