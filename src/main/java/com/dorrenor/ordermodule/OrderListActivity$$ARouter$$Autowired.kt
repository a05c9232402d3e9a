/*
 * Copies the FROM_ACTIVITY, ACTIVITY_ID and START_DATE intent extras into the OrderListActivity
 * fields annotated with the same names.
 */
package com.dorrenor.ordermodule

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as PathNavigator

/**
 * Navigator自动注入辅助类
 */
class `OrderListActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * 序列化服务
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = PathNavigator.getInstance().navigation(SerializationService::class.java)
        target as OrderListActivity
        // The field's current value serves as the default, so a missing extra keeps false.
        target.fromActivity = target.intent.getBooleanExtra("FROM_ACTIVITY", target.fromActivity)
        target.activityId = target.intent.getStringExtra("ACTIVITY_ID")
        // A missing START_DATE keeps the initial 0L, and a missing ACTIVITY_ID gives null.
        target.startDate = target.intent.getLongExtra("START_DATE", target.startDate!!)

    }
}
