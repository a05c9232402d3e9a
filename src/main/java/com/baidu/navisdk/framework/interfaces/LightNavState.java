/*
 * Capability with one boolean query reporting whether light navigation is active.
 */
package com.baidu.navisdk.framework.interfaces;

/**
 * 轻导航状态能力
 */
public interface LightNavState extends BaseCapability {

    boolean isLightNav();

}
