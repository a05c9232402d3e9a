package com.baidu.navisdk.framework.interfaces;

/**
 * 能力顶层接口 - 所有能力组的父接口
 */
public interface BaseCapability {
}
