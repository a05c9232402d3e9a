package com.bralevex.library.http.entity;

/**
 * 解析结果接口
 */
public interface VenusHttpResult<T> {

    /**
     * 判断请求返回码是否代表成功(跟后台约定后在此配置)
     *
     * @return 成功返回true, 失败返回false
     */
    boolean isSuccess();

    /**
     * 获取返回码(跟后台约定后在此配置)
     *
     * @return 返回码
     */
    int readCode();

    /**
     * 获取返回消息(跟后台约定后在此配置)
     *
     * @return 返回消息
     */
    String readMsg();

    /**
     * 获取数据实体(跟后台约定后在此配置)
     *
     * @return 数据实体
     */
    T readData();
}
