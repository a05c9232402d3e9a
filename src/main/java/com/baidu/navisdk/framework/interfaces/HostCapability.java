package com.baidu.navisdk.framework.interfaces;

/**
 * 宿主能力组接口
 */
public interface HostCapability extends BaseCapability {
}
