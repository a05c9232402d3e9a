package com.dorrenor.widget.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * RelativeLayout that can stop touches from reaching its children: while intercept is set, every
 * touch is taken here and consumed, so the child views cannot be tapped.
 */
class InterceptRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var intercept = false

    fun setIntercept(intercept: Boolean) {
        this.intercept = intercept
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Once intercept is true, the whole gesture goes to this layout's onTouchEvent. Children
        // that already had the stream get ACTION_CANCEL.
        return intercept || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true consumes the touch, so it also does not reach views behind this layout.
        return intercept || super.onTouchEvent(event)
    }
}
