/*
 * Draws a spinner of twelve rounded ticks whose opacity rises around the ring, turning the whole
 * ring one tick per frame. A ValueAnimator cycles a frame index from 0 to 11 every 600 ms, and
 * each update stores the frame and invalidates. onDraw then rotates by the frame times the tick
 * angle. Ticking starts on attach or when visible and stops on detach or when hidden.
 */
package com.dorrenor.module.basecommon.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.dorrenor.module.basecommon.R

/**
 * 加载中的View
 * 使用注意：
 * 该View的color属性需要通过代码设置；
 */
class DialogLoadingView @JvmOverloads constructor(
        mContext: Context, attrs: AttributeSet? = null,
        defStyle: Int = 0) : View(mContext, attrs, defStyle) {

    private var paint: Paint? = null

    private var animator: ValueAnimator? = null


    private var color: Int = 0

    fun setColor(color: Int) {
        this.color = color
        // paint is created during construction, so setColor can be called at any time afterwards.
        paint!!.color = color
        invalidate()
    }


    /**
     * The current animation frame of the loader.
     */
    private var currentFrame: Int = 0


    private val updateListener = ValueAnimator.AnimatorUpdateListener { animation ->
        currentFrame = animation.animatedValue as Int
        invalidate()
    }

    /**
     * the size of the loader (always square)
     */
    private var size: Int = 0

    fun setSize(size: Int) {
        this.size = size
        requestLayout()
    }

    init {
        initialize(mContext, attrs)
    }


    fun startTicking() {
        if (animator == null) {
            // ofInt(0, 11) with linear interpolation gives each of the 12 frames about 50 ms of
            // the 600 ms cycle.
            animator = ValueAnimator.ofInt(0, tickCount - 1).apply {
                addUpdateListener(updateListener)
                duration = 600L
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                start()
            }
        } else if (!animator!!.isStarted) {
            animator!!.start()
        }
    }

    fun stopTicking() {
        if (animator != null) {
            animator!!.removeUpdateListener(updateListener)
            animator!!.removeAllUpdateListeners()
            animator!!.cancel()
            // Clearing the animator makes the next startTicking build a fresh one with the
            // listener attached again.
            animator = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTicking()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTicking()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Restoring to this count undoes the rotations and translations that drawTicks applies.
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        drawTicks(canvas, currentFrame * tickAngle)
        canvas.restoreToCount(count)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure specs are ignored, so the view is always size by size pixels: 40 dp unless
        // setSize changes it.
        setMeasuredDimension(size, size)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            startTicking()
        } else {
            stopTicking()
        }
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        size = dpToPx(40f)

        color = ContextCompat.getColor(context, R.color.white)

        initPaint()
    }

    private fun initPaint() {
        paint = Paint()
        paint!!.color = color
        paint!!.isAntiAlias = true
        paint!!.strokeCap = Paint.Cap.ROUND
    }

    private fun drawTicks(canvas: Canvas, angle: Int) {
        // With the default 40 dp at density 2 (size 80), ticks are 6 px wide and 13 px long.
        val tickWidth = size / 12
        val tickHeight = size / 6

        paint!!.strokeWidth = tickWidth.toFloat()

        canvas.rotate(angle.toFloat(), (size / 2).toFloat(), (size / 2).toFloat())
        canvas.translate((size / 2).toFloat(), (size / 2).toFloat())
        for (i in 0 until tickCount) {
            canvas.rotate(tickAngle.toFloat())
            // Alpha climbs from 21 for the first tick to 255 for the twelfth, which gives the
            // fading tail.
            paint!!.alpha = (255f * (i + 1) / tickCount).toInt()
            // Moves out to the ring edge, inset by half the stroke so the round cap stays inside,
            // draws the tick toward the centre, then moves back.
            canvas.translate(0f, (-size / 2 + tickWidth / 2).toFloat())
            canvas.drawLine(0f, 0f, 0f, tickHeight.toFloat(), paint!!)
            canvas.translate(0f, (size / 2 - tickWidth / 2).toFloat())
        }
    }

    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel, using the system display
        // density.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    companion object {

        private var tickCount = 12
        /**
         * 360 / 12 gives 30 degrees per tick and per animation frame.
         */
        private var tickAngle = 360 / tickCount
    }
}
