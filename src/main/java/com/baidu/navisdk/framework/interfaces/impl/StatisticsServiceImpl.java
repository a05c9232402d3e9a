/*
 * Implements StatisticsService by delegating every operation to one AbTestManager created with the
 * object. getRecord returns the AbTestResult from getAbTestResult typed as a StatisticsRecord.
 */
package com.baidu.navisdk.framework.interfaces.impl;

import android.os.Bundle;

import com.baidu.navisdk.framework.interfaces.StatisticsService;
import com.baidu.navisdk.module.abtest.AbTestManager;
import com.baidu.navisdk.module.abtest.model.AbTestResult;
import com.baidu.navisdk.module.statistics.StatisticsRecord;

import org.json.JSONObject;

/**
 * 统计服务具体实现，委托给 {@link AbTestManager}
 */
public class StatisticsServiceImpl implements StatisticsService {

    /**
     * Created per instance, so each StatisticsServiceImpl holds its own manager object.
     */
    private AbTestManager abTestManager = new AbTestManager();
    
    @Override
    public StatisticsRecord getRecord(int statType) {

        // Compiles only because AbTestResult is a StatisticsRecord; callers needing the concrete
        // type can call getAbTestResult directly.
        return getAbTestResult(statType);
    }

    @Override
    public Bundle getBundle(int statType) {
        return abTestManager.b(statType);
    }

    @Override
    public void reset(int statType) {
        abTestManager.c(statType);
    }

    public AbTestResult getAbTestResult(int statType) {
        
        return abTestManager.d(statType);
    }
    
    @Override
    public void flush() {
        abTestManager.a();
    }
    
    @Override
    public void applyConfig(JSONObject config) {
        abTestManager.a(config);
    }
}
