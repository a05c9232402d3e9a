/*
 * Draws an orange trapezium badge with a centred white bold label. The top edge spans the full
 * width, and the bottom edge is inset by slant on each side. onMeasure measures the view at 86 by
 * 20 dp and sets the centre that onDraw uses to place the text.
 */
package com.dorrenor.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.dorrenor.widget.R
import com.bralevex.library.log.util.DensityUtils

class TrapeziumView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseSubView(context, attrs, defStyleAttr) {
  private var slant: Int = 0

  private var paint: Paint? = null

  private val context: Context

  init {
    this.context =context
    slant = DensityUtils.dpToPx(context, 5f)
  }

  override fun initAttributes(context: Context, attrs: AttributeSet?) {
    paint = Paint()
    paint?.isAntiAlias = true


    paint?.textSize = DensityUtils.dpToPxFloat(context, 12f)
    paint?.textAlign = Paint.Align.CENTER
    paint?.isFakeBoldText = true

  }

  @SuppressLint("DrawAllocation")
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    val path = Path()
    path.moveTo(0f, 0f)
    path.lineTo(mWidth, 0f)
    // The bottom corners move inward by slant, so with 5dp the bottom edge is 10dp shorter than
    // the top.
    path.lineTo(mWidth - slant, mHeight)
    path.lineTo(slant.toFloat(), mHeight)
    path.lineTo(0f, 0f)
    paint?.color = ContextCompat.getColor(context, R.color.orange)
    canvas?.drawPath(path, paint!!)

    paint?.color = ContextCompat.getColor(context, R.color.white)
    paint!!.textAlign = Paint.Align.CENTER
    val fontMetrics = paint!!.fontMetrics

    val top = fontMetrics.top
    val bottom = fontMetrics.bottom
    // Shifts the baseline so the font's top-to-bottom box is centred on centerY. For example, a
    // top of -14 and a bottom of 4 give a baseline at centerY + 5.
    val baseLineY = (centerY - top / 2 - bottom / 2)
    canvas?.drawText("置顶", centerX, baseLineY, paint!!)

  }


  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val width = DensityUtils.dpToPx(context, 86f)
    val height = DensityUtils.dpToPx(context, 20f)
    slant = DensityUtils.dpToPx(context, 5f)

    setMeasuredDimension(width, height)
    centerX = width / 2f
    centerY = height / 2f

  }
}
