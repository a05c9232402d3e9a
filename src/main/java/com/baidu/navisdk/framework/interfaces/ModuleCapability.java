package com.baidu.navisdk.framework.interfaces;

/**
 * 模块能力组
 */
public interface ModuleCapability extends BaseCapability {
}
