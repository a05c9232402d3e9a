/*
 * Copies the EXTRA_ORDER_DATA parcelable from a ReportEditActivity's launching intent into its
 * orderData field when ARouter injects that activity.
 */
package com.bralevex.library.order.report

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as PathNavigator
import com.bralevex.library.order.report.entity.ReportListItemBean

// ARouter loads this class by the name "<activity class>$$ARouter$$Autowired"
class `ReportEditActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = PathNavigator.getInstance().navigation(SerializationService::class.java)
        // The unchecked cast throws ClassCastException if inject receives anything but a
        // ReportEditActivity.
        val targetOp = target as ReportEditActivity
        targetOp.orderData = targetOp.intent.getParcelableExtra<ReportListItemBean>("EXTRA_ORDER_DATA")
    }
}
