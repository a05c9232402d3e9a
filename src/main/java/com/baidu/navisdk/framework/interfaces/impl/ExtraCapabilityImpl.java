package com.baidu.navisdk.framework.interfaces.impl;

import com.baidu.navisdk.framework.interfaces.ExtraCapability;

/**
 * 其他能力组实现类
 */
public class ExtraCapabilityImpl implements ExtraCapability {
}
