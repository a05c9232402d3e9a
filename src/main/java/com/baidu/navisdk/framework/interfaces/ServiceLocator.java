package com.baidu.navisdk.framework.interfaces;

/**
 * 服务定位器接口
 */
public interface ServiceLocator {

    <T> T getService(Class<T> clazz);
}
