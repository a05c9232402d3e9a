/*
 * Top-level layout node that keeps its panels by name in insertion order. Adding a panel under an
 * existing name replaces the earlier entry but keeps its original position.
 */
package com.baidu.navisdk.commute.ui.config;

import java.util.LinkedHashMap;

public class ConfigPage {
    // 子panel集合
    private LinkedHashMap<String, ConfigPanel> panels = new LinkedHashMap<>();
    // name
    public String name;

    public ConfigPage(String name) {
        this.name = name;
    }

    public void addPanel(ConfigPanel panel) {
        panels.put(panel.name, panel);
    }

    @Override
    public String toString() {
        return "Page{" +
                "name='" + name + '\'' +
                ", mPanelMaps=" + panels +
                '}';
    }
}
