/*
 * Abstract base for custom views: subclasses supply initAttributes, which is invoked once from the
 * base constructor, and every size change stores width and height as floats, with centerX and
 * centerY at their halves.
 */
package com.dorrenor.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class BaseSubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
  val TAG: String = this.javaClass.simpleName

  internal var mWidth = 0f
  internal var mHeight = 0f

  /**
   * Subclasses may overwrite these in onMeasure; the next onSizeChanged resets them to half the
   * laid-out size.
   */
  var centerX = 0f
  var centerY = 0f

  init {
    // Runs from the base constructor, before subclass properties are initialized
    initAttributes(context, attrs)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    mWidth = w.toFloat()
    mHeight = h.toFloat()
    centerX = mWidth / 2
    centerY = mHeight / 2
  }

  protected abstract fun initAttributes(context: Context, attrs: AttributeSet?)

}
