/*
 * Draws a vertical three-step status indicator: three icons stacked in one column, with colored
 * vertical lines in the gaps between them. All three bitmaps start as the unknown icon. setStatus
 * swaps them and sets the line colors, then calls invalidate. onMeasure sizes the view from the
 * bitmaps (widest icon, summed heights), and onDraw places the icons at the top, middle and bottom
 * and draws lines only when enough height is left over.
 */
package com.dorrenor.demo.personmodule.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dorrenor.demo.personmodule.R
import kotlin.math.max

class WithdrawStatusView : View {
  /**
   * Icons for steps one to three, from top to bottom. onMeasure and onDraw dereference them with
   * !!, so they must stay non-null after initResources.
   */
  var mBit1: Bitmap? = null
   var mBit2: Bitmap? = null
   var mBit3: Bitmap? = null
  /*----------------------------------颜色配置-----------------------------------*/
  // 未知灰色
  val COLOR_UNKNEO: Int = Color.rgb(0xD9, 0xD9, 0xD9)
  // 成功蓝色
  val COLOR_SUCCESSED: Int = Color.rgb(0x10, 0x8E, 0xE9)
  // 错误红色
  val COLOR_ERROR: Int = Color.rgb(0xFF, 0x3B, 0x30)
  // 最小线长度
  val MIN_LINE_SIZE: Int = 10
  // 线宽
  val LINE_WIDTH: Int = 5


  /**
   * Each value selects both an icon and a line color in setStatus.
   */
  enum class STATUS {
    unknow,
    successed,
    error
  }

  /**
   * Set in initResources and used by setStatus to decode drawables.
   */
  var mContext: Context? = null
  /**
   * Shared by every draw call; onDraw sets its stroke width and color on each pass.
   */
  private var paint: Paint? = null
  // 折线第一竖线颜色
  var mLine1Color1: Int = Color.rgb(0x10, 0x8E, 0xE9)
  // 折线第二竖线颜色
  var mLine1Color2: Int = Color.rgb(0x10, 0x8E, 0xE9)
  // 折线第三竖线颜色
  var mLine1Color3: Int = Color.rgb(0x10, 0x8E, 0xE9)
  // 折线第四竖线颜色（保留）
  var mLine1Color4: Int = Color.rgb(0x10, 0x8E, 0xE9)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initResources(context)
  }

  constructor(context: Context) : super(context) {
    initResources(context)
  }

  /**
   * Loads the unknown icon into all three slots, so the view can be measured before setStatus is
   * ever called.
   */
  private fun initResources(context: Context) {
    paint = Paint()
    this.mContext = context
    mBit1 = BitmapFactory.decodeResource(mContext!!.resources, R.drawable.withdraw_status_unknow)
    mBit2 = BitmapFactory.decodeResource(mContext!!.resources, R.drawable.withdraw_status_unknow)
    mBit3 = BitmapFactory.decodeResource(mContext!!.resources, R.drawable.withdraw_status_unknow)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    /**
     * 设置宽度
     */
    val width = max(max(mBit1!!.width, mBit2!!.width),
      mBit3!!.width)
    // With icons of 40x40, 48x48 and 40x40, the default size is 48 wide by 128 high, before
    // padding.
    val height = (mBit1!!.height + mBit2!!.height + mBit3!!.height)
    // 控件宽度
    val measureWidth = measureWidth(width, widthMeasureSpec)
    // 控件高度
    val measureHeight = measureHeight(height, heightMeasureSpec)
    setMeasuredDimension(measureWidth, measureHeight)
  }

  /**
   * EXACTLY returns the given size. AT_MOST returns the default plus horizontal padding and does
   * not clamp it to the size, for example 48 + 8 + 8 = 64. UNSPECIFIED returns the larger of the
   * default and the size.
   */
  private fun measureWidth(defaultWidth: Int, measureSpec: Int): Int {
    /**
     * 1. 判断UNSPECIFIED/AT_MOST/EXACTLY
     * 2.UNSPECIFIED表示子布局想要多大有多大 【此时可给默认大小】
     * 3.EXACTLY【常用于写死layout_with/layout_height】表示子布局限制在一个指定的范围内(size大小)
     * 4.AT_MOST表示子布局最大只能是父布局同样大小
     */
    val mode = MeasureSpec.getMode(measureSpec)
    val size = MeasureSpec.getSize(measureSpec)
    var w = defaultWidth
    when (mode) {
      MeasureSpec.EXACTLY -> {
        w = size
      }
      MeasureSpec.AT_MOST -> {
        w = defaultWidth + paddingLeft + paddingRight
      }
      MeasureSpec.UNSPECIFIED -> {
        w = max(defaultWidth, size)
      }
    }
    return w
  }


  /**
   * Follows the same rules as measureWidth, using top and bottom padding.
   */
  private fun measureHeight(defaultHeight: Int, measureSpec: Int): Int {
    val mode = MeasureSpec.getMode(measureSpec)
    val size = MeasureSpec.getSize(measureSpec)
    var h = defaultHeight
    when (mode) {
      MeasureSpec.EXACTLY -> {
        h = size
      }
      MeasureSpec.AT_MOST -> {
        h = defaultHeight + paddingTop + paddingBottom
      }
      MeasureSpec.UNSPECIFIED -> {
        h = max(defaultHeight, size)
      }
    }
    return h
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val width = (measuredWidth)
    val height = (measuredHeight)
    // 绘制第一张图标
    canvas.drawBitmap(mBit1!!, 0f, 0f, paint)
    // 绘制第二张图标
    canvas.drawBitmap(mBit2!!, 0f, height / 2 - mBit2!!.height.toFloat() / 2, paint)
    // 绘制第三张图标
    canvas.drawBitmap(mBit3!!, 0f, (height - mBit3!!.height).toFloat(), paint)
    // The lines only get the height left over after the three icons.
    val iconHeight = mBit1!!.height + mBit2!!.height + mBit3!!.height
    // 获取图标到图标之间的空隙
    if (height <= 4 * MIN_LINE_SIZE + iconHeight) {
      // If the view is too short, the icons are drawn but no lines: with icons totaling 128 px,
      // any height of 168 px (128 + 4 × 10) or less stops here.
      return
    }
    // The free height is split into four equal gaps by integer division: a height of 248 with 128
    // px of icons gives gaps of 30.
    val gapHeight = (height - iconHeight) / 4
    // For icons 40, 48 and 40 with a gap of 30: startY1 = 70, endY1 = 100, the middle icon spans
    // 100 to 148, startY2 = 148 and endY2 = 178. The third icon starts at 208.
    val startY1 = mBit1!!.height + gapHeight
    val endY1 = startY1 + gapHeight
    val startY2 = endY1 + mBit2!!.height
    val endY2 = startY2 + gapHeight
    // 线条X坐标
    val startX = width / 2 - LINE_WIDTH / 2
    paint!!.strokeWidth = LINE_WIDTH.toFloat()
    paint!!.color = mLine1Color1
    // The first segment runs from the bottom of icon one down to startY1, 40 to 70 in the example.
    canvas.drawLine(
            startX.toFloat(),
            mBit1!!.height.toFloat(),
            startX.toFloat(),
            (mBit1!!.height + gapHeight).toFloat(),
            paint!!)
    paint!!.color = mLine1Color1
    // This continues in the same first color down to the top of the middle icon, 70 to 100.
    canvas.drawLine(startX.toFloat(), startY1.toFloat(), startX.toFloat(), endY1.toFloat(), paint!!)
    paint!!.color = mLine1Color2
    // Below the middle icon, the second color covers 148 to 178.
    canvas.drawLine(startX.toFloat(), startY2.toFloat(), startX.toFloat(), endY2.toFloat(), paint!!)
    paint!!.color = mLine1Color3
    // The last segment, 178 to 208, reaches the top of the third icon in the third color.
    canvas.drawLine(startX.toFloat(), endY2.toFloat(), startX.toFloat(), (endY2 + gapHeight).toFloat(), paint!!)
  }

  /**
   * Each status picks an icon and the color of the segments below its step. The third color is
   * used for the segment just above the bottom icon. A fresh bitmap is decoded on every call.
   */
  fun setStatus(status1: STATUS, status2: STATUS, status3: STATUS) {
    /*----------------------配置第一个图标-----------------------*/
    when (status1) {
      STATUS.unknow -> {
        mBit1 = BitmapFactory.decodeResource(mContext!!.resources, R.drawable.withdraw_status_unknow)
        mLine1Color1 = COLOR_UNKNEO
      }
      STATUS.successed -> {
        mBit1 = BitmapFactory.decodeResource(mContext!!.resources, R.drawable.withdraw_status_ok)
        mLine1Color1 = COLOR_SUCCESSED
      }
      STATUS.error -> {
        mBit1 = BitmapFactory.decodeResource(mContext!!.resources, R.drawable.withdraw_status_error)
        mLine1Color1 = COLOR_ERROR
      }
    }
    /*----------------------配置第二个图标-----------------------*/
    when (status2) {
      STATUS.unknow -> {
        mBit2 = BitmapFactory.decodeResource(mContext!!.resources, R.drawable.withdraw_status_unknow)
        mLine1Color2 = COLOR_UNKNEO
      }
      STATUS.successed -> {
        mBit2 = BitmapFactory.decodeResource(mContext!!.resources, R.drawable.withdraw_status_ok)
        mLine1Color2 = COLOR_SUCCESSED
      }
      STATUS.error -> {
        mBit2 = BitmapFactory.decodeResource(mContext!!.resources, R.drawable.withdraw_status_error)
        mLine1Color2 = COLOR_ERROR
      }
    }
    /*----------------------配置第三个图标-----------------------*/
    when (status3) {
      STATUS.unknow -> {
        mBit3 = BitmapFactory.decodeResource(mContext!!.resources, R.drawable.withdraw_status_unknow)
        mLine1Color3 = COLOR_UNKNEO
      }
      STATUS.successed -> {
        mBit3 = BitmapFactory.decodeResource(mContext!!.resources, R.drawable.withdraw_status_ok)
        mLine1Color3 = COLOR_SUCCESSED
      }
      STATUS.error -> {
        mBit3 = BitmapFactory.decodeResource(mContext!!.resources, R.drawable.withdraw_status_error)
        mLine1Color3 = COLOR_ERROR
      }
    }
    // Schedules onDraw with the new bitmaps and colors.
    invalidate()
  }
}
