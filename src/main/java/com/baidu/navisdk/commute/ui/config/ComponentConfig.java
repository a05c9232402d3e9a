/*
 * Describes one registered component: its lookup name, its enabled flag, the UiComponent subclass
 * to instantiate and the panel that holds it. All fields are public and mutable, and PageConfig
 * sets parentPanel after construction.
 */
package com.baidu.navisdk.commute.ui.config;

import com.baidu.navisdk.commute.ui.component.UiComponent;

public class ComponentConfig {

    public String name;
    public boolean enabled;
    // 对应子组件类
    public Class<? extends UiComponent> componentClass;

    public ComponentConfig(String name, Class<? extends UiComponent> componentClass,
                           boolean isEnable) {
        this.name = name;
        this.enabled = isEnable;
        this.componentClass = componentClass;
    }

    public ConfigPanel parentPanel;

    @Override
    public String toString() {
        return "Component{" +
                "name='" + name + '\'' +
                ", isEnable=" + enabled +
                ", parentPanel=" + parentPanel.name +
                '}';
    }
}
