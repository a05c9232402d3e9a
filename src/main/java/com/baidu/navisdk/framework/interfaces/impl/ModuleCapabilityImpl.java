/*
 * Empty implementation of ModuleCapability that adds no members.
 */
package com.baidu.navisdk.framework.interfaces.impl;

import com.baidu.navisdk.framework.interfaces.ModuleCapability;

public class ModuleCapabilityImpl implements ModuleCapability {
}
