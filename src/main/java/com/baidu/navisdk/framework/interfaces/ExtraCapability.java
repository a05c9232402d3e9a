package com.baidu.navisdk.framework.interfaces;

/**
 * 其他能力组
 */
public interface ExtraCapability extends BaseCapability {
}
