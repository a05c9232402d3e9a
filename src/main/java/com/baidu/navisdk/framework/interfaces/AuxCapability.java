package com.baidu.navisdk.framework.interfaces;

/**
 * 辅助能力组
 */
public interface AuxCapability extends BaseCapability {
}
