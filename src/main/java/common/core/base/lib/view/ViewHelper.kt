package common.core.base.lib.view

import android.content.Context
import android.content.res.Resources
import android.view.View
import com.dorrenor.module.common.ext.clickFilter
import com.dorrenor.module.common.ext.onViewClickListener
import com.bralevex.library.log.format.getMaxDateMonth
import com.bralevex.library.log.format.getMinDateMonth
import com.dorrenor.module.common.utils.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * View helpers of the app (the code names it ViewHelper under several packages): throttled click
 * listeners, dp conversion, the message-time text and a short message.
 */
object ViewHelper {

    /** Throttled click: a second tap within 500 ms is dropped. */
    @JvmStatic
    fun onSingleClick(view: View, action: () -> Unit) = view.clickFilter { action() }

    /**
     * Same throttled click as onSingleClick.
     */
    @JvmStatic
    fun onClick(view: View, action: () -> Unit) = view.clickFilter { action() }

    /**
     * Same throttled click as onSingleClick.
     */
    @JvmStatic
    fun addThrottleFirstClickListener(view: View, action: () -> Unit) = view.clickFilter { action() }

    /** Throttled form of an optional Kotlin listener; null clears the listener. */
    @JvmStatic
    fun setOnClick(view: View, action: (() -> Unit)?) {
        // A null action removes the listener instead of installing an empty throttled one.
        if (action == null) view.setOnClickListener(null) else view.clickFilter { action() }
    }

    /** Throttled form of an optional listener; null clears the listener. */
    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) = view.onViewClickListener(listener)

    /**
     * Uses the system display metrics, not a Context's, and rounds to nearest: 10 dp at density
     * 2.75 is 27.5 + 0.5, which gives 28 px.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** Message time (ms) as "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun getDateTime(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))

    /** First millisecond of the first day of [date]'s month (the bill list asks per month). */
    @JvmStatic
    fun dayStart(date: Date): Date = date.getMinDateMonth()

    /** Last millisecond of the last day of [date]'s month. */
    @JvmStatic
    fun dayEnd(date: Date): Date = date.getMaxDateMonth()

    /**
     * A plain toast, the same as ToastUtils.show, so empty text shows nothing.
     */
    @JvmStatic
    fun showMessage(context: Context?, msg: CharSequence?) = ToastUtils.show(context, msg)
}
