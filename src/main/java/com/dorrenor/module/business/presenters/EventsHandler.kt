/*
 * EventBus subscriber whose handlers run on the main thread. A force update event starts an update
 * check on the foreground activity. A report event posts a URL for an order to the server, and its
 * results are only logged.
 */
package com.dorrenor.module.business.presenters

import android.util.ArrayMap
import com.dorrenor.module.basecommon.base.SkioActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import cn.dorrenor.library.http.util.SkioHttpRequestUtil.Companion.toRequestBody
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import com.bralevex.library.recoder.http.ApiManager
import com.bralevex.library.util.app.ActivityLifecycleManager
import com.dorrenor.module.rpc.event.ForceUpdateEvent
import com.dorrenor.module.rpc.event.ReportEvent
import shared.lib.core.update.UpdateManager

object EventsHandler {

    val logger: Logger = LoggerFactory.getLogger("EventsHandler")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForceUpdateEvent(event: ForceUpdateEvent?) {
        logger.info("onForceUpdateEvent")
        // The event is ignored unless the app is in the foreground and the foreground activity is
        // a SkioActivity.
        if (ActivityLifecycleManager.isForeground && ActivityLifecycleManager.foregroundActivity != null) {
            val activity = ActivityLifecycleManager.foregroundActivity
            if (activity is SkioActivity) {
                UpdateManager.getInstance().checkUpdate(true, activity)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReportEvent(event: ReportEvent) {
        logger.info("onReportEvent,url ={},orderId={} ", event.url(), event.orderId())
        val api = ApiManager.INSTANCE.getApi()
        // The URL goes in the body under the key "tape", while the order id is passed as a
        // separate argument.
        val jsonObject = ArrayMap<String, String>().apply { put("tape", event.url()) }
        val requestBody = jsonObject.toRequestBody()
        // The !! throws if ApiManager returns no api; exec gets null instead of a context, and
        // every outcome is only logged.
        api!!.reportUrl(event.orderId(), requestBody)
                .exec(
                        null,
                        { it: String? ->
                            logger.info("onReportEvent$it")
                        },
                        {
                            logger.info("httpError:${it.msg}")
                        },
                        {
                            logger.info("apiError:${it.msg}")
                        }
                )
    }
}
