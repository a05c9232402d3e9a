package com.dorrenor.module.business.presenters

import android.util.ArrayMap
import com.dorrenor.module.basecommon.base.SkioActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import shared.lib.core.common.event.ForceUpdateEvent
import shared.lib.core.common.http.RequestBodyHelper.Companion.toRequestBody
import shared.lib.core.common.http.subscribeSafely
import shared.lib.core.common.util.ActivityStackUtils
import shared.lib.core.update.UpdateManager
import shared.lib.event.ReportEvent
import shared.lib.report.ReportClient

object EventsHandler {

    val logger: Logger = LoggerFactory.getLogger("EventsHandler")

    /**
     * Runs on the main thread. The update check runs only when the app is in the foreground and
     * the current activity is a SkioActivity. Otherwise the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForceUpdateEvent(event: ForceUpdateEvent?) {
        logger.info("onForceUpdateEvent")
        if (ActivityStackUtils.isForeground() && ActivityStackUtils.currentActivity() != null) {
            val activity = ActivityStackUtils.currentActivity()
            if (activity is SkioActivity) {
                UpdateManager.getInstance().checkUpdate(true, activity)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReportEvent(event: ReportEvent) {
        logger.info("onReportEvent,url ={},orderId={} ", event.url(), event.orderId())
        val api = ReportClient.getApi()
        // The body carries the event url under the key "tape".
        val jsonObject = ArrayMap<String, Any>().apply { put("tape", event.url()) }
        val requestBody = jsonObject.toRequestBody()
        // A null from getApi() throws here. No lifecycle owner is passed, and results and errors
        // are only logged.
        api!!.report(event.orderId(), requestBody)
                .subscribeSafely(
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
