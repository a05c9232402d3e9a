package com.baidu.navisdk.framework.interfaces;

/**
 * 扩展页面生命周期接口
 */
public interface ExtendedPageLifecycle extends PageLifecycle {
}
