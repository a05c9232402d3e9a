/*
 * Draws a vertical start-to-end route marker: a blue circle, then a column of light-gray dots,
 * then a red circle. The isBigSize attribute picks larger circles and six dots instead of four.
 * onMeasure sizes the column from those values, and onDraw walks a translated canvas down it using
 * the same spacing.
 */
package com.dorrenor.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.dorrenor.widget.R
import com.bralevex.library.log.util.DensityUtils

/**
 * 起点终点路线view
 */
class StartingEndPointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseSubView(context, attrs, defStyleAttr) {
  private var bigSize: Boolean? = null
  private var showEllipsis: Boolean? = null
  private var radius: Int? = null
  private var dotRadius: Int? = null
  private var dotCount: Int? = null
  private var spacing: Int = DensityUtils.dpToPx(context, 4f)

  private var paint: Paint? = null

  override fun initAttributes(context: Context, attrs: AttributeSet?) {
    initPaint()
    val typedArray =
      context.obtainStyledAttributes(attrs, R.styleable.StartingEndPointView)
    bigSize = typedArray.getBoolean(R.styleable.StartingEndPointView_isBigSize, false)
    showEllipsis = typedArray.getBoolean(R.styleable.StartingEndPointView_showEllipsis, true)
    if (bigSize == true) {
      radius = DensityUtils.dpToPx(context, 4f)
      dotRadius = DensityUtils.dpToPx(context, 1f)
      dotCount = 6
    } else {
      radius = DensityUtils.dpToPx(context, 3f)
      dotRadius = DensityUtils.dpToPx(context, 1f)
      dotCount = 4
    }
    typedArray.recycle()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas?.save()
    paint?.color = ContextCompat.getColor(context, R.color.blue4)
    // Each translate moves the origin to the next circle's centre. With 3px circles, 1px dots, 4px
    // spacing and no padding, the start circle sits at y=3, the dots at 11, 17, 23 and 29, and the
    // end circle at 37.
    canvas?.translate(0f, radius!!.toFloat() + paddingTop)
    canvas?.drawCircle(centerX, 0f, radius!!.toFloat(), paint!!)

    canvas?.translate(0f,radius!!.toFloat()+spacing+dotRadius!!)
    paint?.color = ContextCompat.getColor(context, R.color.light_gray)
    for (i in 0 until dotCount!!) {
      if (i!=0) canvas?.translate(0f, (2 * dotRadius!! + spacing).toFloat())
      if (showEllipsis == true) {
        canvas?.drawCircle(centerX, 0f, dotRadius!!.toFloat(), paint!!)
      }
    }
    paint?.color = ContextCompat.getColor(context, R.color.red2)
    if (showEllipsis == true) {
      canvas?.translate(0f, (radius!!+spacing+dotRadius!!).toFloat())
      canvas?.drawCircle(centerX, 0f, radius!!.toFloat(), paint!!)
    } else {
      // Without the ellipsis, the end circle is drawn on the saved, untranslated canvas, so it
      // sits at the bottom edge whatever the dot offsets are.
      canvas?.restore()
      canvas?.drawCircle(centerX, mHeight - radius!!, radius!!.toFloat(), paint!!)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    val width = radius!! * 2
    // Height counts every dot diameter, one spacing for each gap before, between and after the
    // dots, and two circle diameters. For example, four 1px dots, 4px spacing and 3px circles give
    // 8 + 20 + 12 = 40, so the end circle centred at y=37 just reaches the bottom.
    val height = (dotCount!! * 2 * dotRadius!!) + (dotCount!!+1) * spacing + 2 * radius!! * 2
    setMeasuredDimension(width, height)

    centerX = width / 2F
    centerY = height / 2F

  }

  private fun initPaint() {
    paint = Paint()
    paint?.isAntiAlias = true
    paint?.strokeCap = Paint.Cap.ROUND
  }

}
