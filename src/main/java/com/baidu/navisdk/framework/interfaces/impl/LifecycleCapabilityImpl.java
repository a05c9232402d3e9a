package com.baidu.navisdk.framework.interfaces.impl;

import com.baidu.navisdk.framework.interfaces.LifecycleCapability;

/**
 * 生命周期能力实现类
 */
public class LifecycleCapabilityImpl implements LifecycleCapability {
}
