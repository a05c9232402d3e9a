package com.baidu.navisdk.framework.interfaces.impl;

import com.baidu.navisdk.framework.interfaces.StateCapability;

public class ModuleCapabilityImpl implements StateCapability {
}
