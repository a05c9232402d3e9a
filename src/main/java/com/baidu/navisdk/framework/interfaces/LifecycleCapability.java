package com.baidu.navisdk.framework.interfaces;

/**
 * 生命周期能力
 */
public interface LifecycleCapability extends BaseCapability {
}
