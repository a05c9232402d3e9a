/*
 * A plain mutable holder that pairs a search controller with its panel parameters. Both fields
 * start null and are set separately, so either getter can return null until its setter has been
 * called.
 */
package com.baidu.navisdk.module.nearbysearch.model;

/**
 * 沿途搜索面板信息
 */
public class NearbySearchPanelState {
    private NearbySearchController controller;
    private NearbySearchPanelParams panelParams;

    public NearbySearchPanelParams getPanelParams() {
        return panelParams;
    }

    public NearbySearchController getController() {
        return controller;
    }

    public void setPanelParams(NearbySearchPanelParams panelParams) {
        this.panelParams = panelParams;
    }

    public void setController(NearbySearchController controller) {
        this.controller = controller;
    }
}
