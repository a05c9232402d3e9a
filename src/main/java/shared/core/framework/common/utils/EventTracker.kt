package shared.core.framework.common.utils

import com.dorrenor.module.basecommon.base.BaseApplication
import com.umeng.analytics.MobclickAgent

/**
 * The app's analytics helper (the code names it EventTracker / UmengEvents / UmengHelper): reports a
 * Umeng event whose id is the text of the given string resource.
 */
object EventTracker {

    @JvmStatic
    fun onEvent(eventResId: Int) {
        // Before the application context is set, the event is dropped silently instead of
        // throwing.
        val context = BaseApplication.appContext ?: return
        MobclickAgent.onEvent(context, context.getString(eventResId))
    }

    /**
     * Every alias here and in UmengEvents routes to onEvent, so the dropped-event rule applies to
     * all of them.
     */
    @JvmStatic
    fun umengPostEvent(eventResId: Int) = onEvent(eventResId)

    @JvmStatic
    fun trackEvent(eventResId: Int) = onEvent(eventResId)

    /** The same reports under the names `EventTracker.UmengEvents.*`. */
    object UmengEvents {
        @JvmStatic
        fun onEvent(eventResId: Int) = EventTracker.onEvent(eventResId)

        @JvmStatic
        fun track(eventResId: Int) = EventTracker.onEvent(eventResId)

        @JvmStatic
        fun umengEvent(eventResId: Int) = EventTracker.onEvent(eventResId)
    }
}
