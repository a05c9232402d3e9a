/*
 * Drawable meant as the background of a TabLayout's tab strip. On each draw it reads the selected
 * position from the parent TabLayout and places the shape under that child tab. The setters only
 * store the shape and paddings, and only setShapeDrawable invalidates, so padding changes appear
 * at the next redraw.
 */
package com.bralevex.library.activity.ui.mine

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout

/**
 * Background of a TabLayout's tab strip that draws the indicator shape under the selected tab,
 * narrowed by the left/right paddings, indicatorHeight dp high, lifted paddingTop above the tab bottom.
 */
class ProxyDrawable(private val view: ViewGroup, private val indicatorHeight: Int) : Drawable() {

    private var shape: Drawable? = null
    private var paddingLeft = 0
    private var paddingRight = 0
    private var paddingTop = 0

    fun setShapeDrawable(resId: Int) {
        shape = ContextCompat.getDrawable(view.context, resId)
        invalidateSelf()
    }

    fun setIndicatorPaddingLeft(padding: Int) {
        paddingLeft = padding
    }

    fun setIndicatorPaddingRight(padding: Int) {
        paddingRight = padding
    }

    fun setIndicatorPaddingTop(padding: Int) {
        paddingTop = padding
    }

    override fun draw(canvas: Canvas) {
        val drawable = shape ?: return
        // If the parent is not a TabLayout, the first child is used.
        val selected = (view.parent as? TabLayout)?.selectedTabPosition ?: 0
        val tab = view.getChildAt(selected) ?: return
        // Converts dp to px with rounding, for example 3 dp at density 2.75 gives 3*2.75+0.5 =
        // 8.75, which becomes 8 px.
        val height = (indicatorHeight * view.resources.displayMetrics.density + 0.5f).toInt()
        // For example, with tab.bottom 120, height 8 and paddingTop 4, the shape spans from 108 to
        // 116.
        val top = tab.bottom - height - paddingTop
        drawable.setBounds(tab.left + paddingLeft, top, tab.right - paddingRight, top + height)
        drawable.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        shape?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shape?.colorFilter = colorFilter
    }

    /**
     * The shape may have transparent parts, so the whole drawable reports TRANSLUCENT.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
