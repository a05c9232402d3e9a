/*
 * Copies the ORDER_NO_EXTRA intent string into OrderDetailActivity.orderNoExtra when ARouter
 * injection is requested for that activity.
 */
package com.dorrenor.ordermodule

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as PathNavigator

/**
 * Navigator自动注入辅助类
 */
class `OrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * 序列化服务
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = PathNavigator.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any other target, including null.
        target as OrderDetailActivity
        // A missing extra leaves orderNoExtra null.
        target.orderNoExtra = target.intent.getStringExtra("ORDER_NO_EXTRA")

    }
}
