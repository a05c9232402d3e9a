/*
 * Middle layout node: a named panel with an enabled flag that holds its component configs by name
 * in insertion order and points back to its page.
 */
package com.baidu.navisdk.commute.ui.config;

import java.util.LinkedHashMap;

public class ConfigPanel {
    public String name;
    public boolean enabled;
    public ConfigPage page;
    // 存放其他component信息
    private LinkedHashMap<String, ComponentConfig> components = new LinkedHashMap<>();

    public ConfigPanel(String name, boolean isEnable) {
        this.name = name;
        this.enabled = isEnable;
    }

    /**
     * A repeated component name replaces the earlier config in its original position. PageConfig
     * sets the component's parentPanel separately.
     */
    public void addComponent(ComponentConfig component) {
        components.put(component.name, component);
    }

    @Override
    public String toString() {
        return "Panel{" +
                "name='" + name + '\'' +
                ", isEnable=" + enabled +
                ", parentPage=" + page.name +
                ", mComponentMap=" + components +
                '}';
    }
}
