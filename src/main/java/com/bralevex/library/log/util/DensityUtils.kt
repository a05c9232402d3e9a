package com.bralevex.library.log.util

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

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
    @JvmStatic
    fun sp2px(context: Context, sp: Float): Int = (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun dp2px(view: View, dp: Float): Float = dpToPxFloat(view.context, dp)

    @JvmStatic
    fun spToPx(view: View, sp: Float): Float = sp * view.resources.displayMetrics.scaledDensity

    @JvmStatic
    fun getColor(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

    @JvmStatic
    fun getScreenWidth(view: View): Int = view.resources.displayMetrics.widthPixels
}
