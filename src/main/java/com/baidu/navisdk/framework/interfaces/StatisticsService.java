package com.baidu.navisdk.framework.interfaces;

import android.os.Bundle;

import com.baidu.navisdk.module.statistics.StatisticsRecord;

import org.json.JSONObject;

/**
 * 统计服务能力接口
 *
 * @see StatisticsRecord
 */
public interface StatisticsService<T extends StatisticsRecord> extends BaseCapability {

    /**
     * 获取指定统计模块的记录对象
     *
     * @param statType 统计模块类型
     * @return 该 statType 对应的记录对象
     */
    T getRecord(int statType);

    /**
     * 以 Bundle 形式获取指定统计模块的数据
     *
     * @param statType 统计模块类型
     */
    Bundle getBundle(int statType);

    /**
     * 清除指定模块的统计缓存
     *
     * @param statType 统计模块类型
     */
    void reset(int statType);

    /**
     * 刷新内存缓存
     */
    void flush();

    /**
     * 设置服务端动态配置
     *
     * @param config 服务端下发的配置对象
     */
    void applyConfig(JSONObject config);
}
