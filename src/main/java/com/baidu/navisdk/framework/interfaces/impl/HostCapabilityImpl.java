package com.baidu.navisdk.framework.interfaces.impl;

import com.baidu.navisdk.framework.interfaces.HostCapability;

/**
 * 宿主能力组实现类
 */
public class HostCapabilityImpl implements HostCapability {
}
