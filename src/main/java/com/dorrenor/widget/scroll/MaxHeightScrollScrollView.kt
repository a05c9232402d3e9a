/*
 * Caps a ScrollView's height during measurement at a pixel limit read from the maxHeight styled
 * attribute. When the first child is a TextView, each size change replaces that limit with five
 * times the child's average line height, and later measure passes use the new value.
 */
package com.dorrenor.widget.scroll

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.dorrenor.widget.R
import com.bralevex.library.log.util.DensityUtils as DimensionUtils

/**
 * 描述：可配置最大高度的ScrollView
 */
class MaxHeightScrollScrollView(context: Context, attrs: AttributeSet?, defStyle: Int) : ScrollView(context, attrs, defStyle) {

    /**
     * Stays -1, meaning no cap, when the attribute is absent; onMeasure caps only for positive
     * values.
     */
    var maxHeight = -1
        private set

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    init {
        loadAttributes(context, attrs)
    }

    /**
     * 加载定制化属性
     *
     * @param context 上下文
     * @param attrs 属性
     */
    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollScrollView)
        maxHeight = array.getLayoutDimension(R.styleable.MaxHeightScrollScrollView_maxHeight, maxHeight)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val mode = View.MeasureSpec.getMode(heightMeasureSpec)
            val size = View.MeasureSpec.getSize(heightMeasureSpec)
            // Example: with a limit of 300 and a parent spec of EXACTLY 500, the child is measured
            // with AT_MOST 300. An UNSPECIFIED parent also gives AT_MOST 300. An exact parent size
            // therefore becomes only an upper bound.
            val cap = if (mode == View.MeasureSpec.UNSPECIFIED) maxHeight else Math.min(maxHeight, size)
            heightSpec = View.MeasureSpec.makeMeasureSpec(cap, View.MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (childCount > 0) {
            val firstChild = getChildAt(0)
            if (firstChild is TextView) {
                val tv: TextView = firstChild
                val actualLines: Int = tv.lineCount
                val tp = TextPaint().apply {
                    textSize = DimensionUtils.spToPx(this@MaxHeightScrollScrollView, 14f)
                }
                val fm = tp.fontMetrics
                val lineHeight = Math.ceil((fm.descent - fm.ascent).toDouble()).toFloat()
                // This works out to measuredHeight divided by the line count. For example, 200px
                // over 4 lines with a 19px paint line gives (200 - 76) / 4 + 19 = 50, so the cap
                // becomes 250.
                val actualHeight: Float = (((tv.measuredHeight.toFloat() - (lineHeight * actualLines)) / actualLines) + lineHeight)
                // The new cap is read at the next measure pass; this method does not trigger one.
                maxHeight = (actualHeight * 5).toInt()
            }
        }
    }
}
