/*
 * When the shared cache holds an order, it posts a query action on the default EventBus so
 * subscribers fetch the current order again. Work is queued by the static start method and runs in
 * the background.
 */
package com.dorrenor.module.business.service

import android.content.Intent
import androidx.core.app.JobIntentService
import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.rpc.event.MainAction
import org.greenrobot.eventbus.EventBus

/**
 * 校验行程状态：本地记着一个进行中的行程时，让首页向服务端重新查询当前订单
 * （行程已结束或被取消时首页据此恢复听单）。
 */
class CheckOrderStatusIntentService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        // With no cached order there is nothing to check, so nothing is posted.
        if (CacheModel.instance.order != null) {
            EventBus.getDefault().post(MainAction(MainAction.Action.ACTION_QUERY))
        }
    }

    companion object {
        private const val JOB_ID = 0x4353

        @JvmStatic
        fun start() {
            // Uses the application context and a fixed job id, so it can be called from anywhere
            // and repeated calls go to the same job.
            enqueueWork(
                BaseApplication.getAppContext(),
                CheckOrderStatusIntentService::class.java,
                JOB_ID,
                Intent()
            )
        }
    }
}
