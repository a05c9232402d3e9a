package com.bralevex.library.log.util

import android.content.Context

/**
 * dp to px conversions with the context's display density.
 */
object DensityUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dpToPxFloat(context, dp) + 0.5f).toInt()

    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dpToPx(context, dp)
}
