package com.baidu.navisdk.framework.interfaces;

/**
 * 数据能力组
 */
public interface DataCapability extends BaseCapability {
}
