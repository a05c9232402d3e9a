/*
 * Inflates a row whose content can be dragged to the right with a ViewDragHelper and fires a
 * listener when the drag passes a share of the width. Touches go through onInterceptTouchEvent and
 * onTouchEvent into the helper. Its callback clamps the drag and, on release, settles the content
 * back to the left anchor or on to the right one. computeScroll then steps that settle animation
 * frame by frame. onLayout refreshes both anchors from the first child, and onDraw paints a
 * gradient strip behind the content while it is pulled right.
 */
package com.dorrenor.widget.slide

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Shader
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrenor.widget.R
import androidx.customview.widget.ViewDragHelper

/**
 * 描述：右滑控件，滑过一定比例后触发释放回调
 */
class SlideRightView : LinearLayout {

    private var firstChild: View? = null
    private var rightMessageView: TextView? = null
    private var optionView: TextView? = null
    private var lastReleaseTime: Long = 0
    private var onReleasedListener: OnReleasedListener? = null
    /**
     * Holds the raw left value from the last clamp call, taken before clamping, so it can be
     * compared with the width on release. It is reset to 0 after every release.
     */
    private var dragOffset: Int = 0
    /** mActionDown=true : 手指是否已按下 */
    var mActionDown: Boolean = false
    private val topLeftPoint = Point()
    private val topRightPoint = Point()
    /**
     * The fraction of this view's width that the drag must exceed. With a width of 1000 and 0.7,
     * the content must be dragged past 700px.
     */
    private var moveRatio = 0.7f
    var paint = Paint()
    private var gradientStartColor: Int = 0
    private var gradientEndColor: Int = 0
    private var dragHelper: ViewDragHelper? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.slide_right_child, this)
        firstChild = getChildAt(0)
        gradientStartColor = ContextCompat.getColor(context, R.color.color_slide_start)
        gradientEndColor = ContextCompat.getColor(context, R.color.color_slide_end)

        // Both constructors inflate the child layout and create the helper used by dragHelper!! in
        // computeScroll and onInterceptTouchEvent.
        dragHelper = ViewDragHelper.create(this.findViewById<ViewGroup>(R.id.root_layout)!!, 1f, object : ViewDragHelper.Callback() {

            public override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                dragOffset = left
                // Clamping to 0 blocks any drag to the left of the start position.
                return Math.max(0, left)
            }

            public override fun onViewPositionChanged(changedView: View, left: Int, top: Int,
                                                      dx: Int, dy: Int) {
                super.onViewPositionChanged(changedView, left, top, dx, dy)
                invalidate()
            }

            public override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                if (dragOffset > width * moveRatio) {
                    dragHelper?.settleCapturedViewAt(topRightPoint.x, topRightPoint.y)
                    invalidate()

                    val realTime = SystemClock.uptimeMillis()
                    // 两秒内不允许重复触发释放回调
                    if (realTime - lastReleaseTime > 2 * 1000) {
                        if (onReleasedListener != null) {
                            onReleasedListener?.onReleased()
                        }
                        lastReleaseTime = realTime
                    } else {
                        println("滑动控件不允许快速操作")
                        // A qualifying release inside the two-second window replaces the
                        // right-side settle with a return to the left anchor. The listener
                        // therefore fires at most once per window.
                        dragHelper?.settleCapturedViewAt(topLeftPoint.x, topLeftPoint.y)
                        invalidate()
                    }
                } else {
                    dragHelper?.settleCapturedViewAt(topLeftPoint.x, topLeftPoint.y)
                    invalidate()
                }
                dragOffset = 0
                super.onViewReleased(releasedChild, xvel, yvel)
            }

            public override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return true
            }
        })
    }

    override fun computeScroll() {
        super.computeScroll()
        // Advances the settle started by settleCapturedViewAt. The view keeps invalidating until
        // the helper reports it is done; without that, the animation would stop partway.
        if (dragHelper!!.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val firstChild = this.findViewById<RelativeLayout>(R.id.first_child)!!
        // The strip is drawn only while the content is pulled right. Its right edge is the
        // content's left plus the slide icon's width, and the gradient is rebuilt across that span
        // on each frame.
        if (firstChild.left > 0) {
            val childLeft = findViewById<RelativeLayout>(R.id.first_child)!!.left
            val slideIcon = findViewById<ImageView>(R.id.slide_icon)!!
            val right = (childLeft + slideIcon.measuredWidth).toFloat()
            paint.shader = LinearGradient(0f, 0f, right, 0f, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP)
            canvas.drawRect(RectF(0f, 0f, right, measuredHeight.toFloat()), paint)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs only when this view is inflated from XML. A view built with the
        // code constructors keeps rightMessageView and optionView null, so the text setters change
        // nothing.
        firstChild = getChildAt(0)
        rightMessageView = findViewById(R.id.tv_right_msg)
        optionView = findViewById(R.id.tv_option)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return dragHelper!!.shouldInterceptTouchEvent(event!!)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The anchors are reread after each layout so that settle targets follow size changes. The
        // right anchor shares the top of the left one.
        topLeftPoint.x = firstChild!!.left
        topLeftPoint.y = firstChild!!.top

        topRightPoint.x = firstChild!!.right
        topRightPoint.y = firstChild!!.top
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> mActionDown = true

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mActionDown = false
        }
        dragHelper?.processTouchEvent(event)
        // Consuming every event keeps the rest of the gesture coming here, so the helper also
        // receives the move and up events.
        return true
    }

    /**
     * 设置文本内容
     *
     * @param content
     */
    fun setContentText(content: String?) {
        if (content != null)
            optionView?.text = content
        // Any drag or settle in progress is ended whenever the content text is set.
        cancelDrag()
    }

    /**
     * 设置手指移动距离比例（默认0.7）
     *
     * @param ratio
     */
    fun setMoveRatio(ratio: Float) {
        // Values outside the open range 0 to 1 are ignored, and the previous ratio is kept.
        if (ratio > 0 && ratio < 1)
            this.moveRatio = ratio
    }

    fun setOnReleasedListener(listener: OnReleasedListener?) {
        this.onReleasedListener = listener
    }

    fun setRightText(text: String?) {
        // Null or empty text hides the message view with GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(text)) {
            rightMessageView?.text = text
            rightMessageView?.visibility = View.VISIBLE
        } else {
            rightMessageView?.text = ""
            rightMessageView?.visibility = View.GONE
        }
    }

    fun clearRightText() {
        setRightText(null)
    }

    private fun cancelDrag() {
        if (dragHelper == null) return
        dragHelper?.abort()
    }

    interface OnReleasedListener {
        fun onReleased()
    }
}
