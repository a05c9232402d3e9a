/*
 * Fills OrderOperationActivity.orderNo from the ORDER_NO_EXTRA string extra of the activity's
 * intent whenever ARouter injection runs.
 */
package com.dorrenor.ordermodule

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as PathNavigator

class `OrderOperationActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? =
        null

    /**
     * The target must be an OrderOperationActivity, or the cast throws ClassCastException. A
     * missing extra leaves orderNo null.
     */
    override fun inject(target: Any?) {

        serializationService =
            PathNavigator.getInstance().navigation(
                SerializationService::class.java
            )

        val t = target as OrderOperationActivity

        t.orderNo = t.intent.getStringExtra("ORDER_NO_EXTRA")

    }

}
