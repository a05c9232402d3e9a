package com.baidu.navisdk.framework.interfaces;

/**
 * 状态能力组
 */
public interface StateCapability extends BaseCapability {
}
