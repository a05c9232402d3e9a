/*
 * A loading spinner view draws twelve spokes around its centre, each more opaque than the last,
 * and turns them in 30-degree jumps. An endlessly repeating linear ValueAnimator counts 0 to 11
 * every 600 ms. Each update stores the value in step and invalidates, and onDraw rotates the
 * canvas by step times angleStep before drawing. Attaching to a window or becoming visible starts
 * the animator; detaching or hiding cancels it and drops it, so the next start builds a new one.
 */
package com.dorrenor.module.uicomponent.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import common.core.base.lib.view.ViewHelper
import com.dorrenor.module.uicomponent.R

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : BaseSubView(context, attrs, defStyle) {

    private var size: Int = 0
    private var color: Int = 0
    private var paint: Paint? = null

    private var animator: ValueAnimator? = null
    private val updateListener = object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            step = animation.animatedValue as Int
            invalidate()
        }
    }
    /**
     * Spoke offset set by the animator; for example, step 3 times angleStep 30 gives a 90-degree
     * rotation.
     */
    private var step: Int = 0

    override fun init(context: Context, attrs: AttributeSet?) {
        size = ViewHelper.dpToPx(16f)
        color = ContextCompat.getColor(context, R.color.dark_gray)

        initPaint()
    }

    private fun initPaint() {
        paint = Paint()
        paint!!.color = color
        paint!!.isAntiAlias = true
        paint!!.strokeCap = Paint.Cap.ROUND
    }

    fun setColor(color: Int) {
        this.color = color
        paint!!.color = color
        invalidate()
    }

    fun setSize(size: Int) {
        this.size = size
        requestLayout()
    }

    fun startAnimation() {
        if (animator == null) {
            // Values 0 to 11 map one-to-one onto spoke positions, so restarting at 0 moves from
            // 330 degrees on to 360 with no visible jump.
            animator = ValueAnimator.ofInt(0, spokeCount - 1)
            animator!!.addUpdateListener(updateListener)
            animator!!.duration = 600
            animator!!.repeatMode = ValueAnimator.RESTART
            animator!!.repeatCount = ValueAnimator.INFINITE
            animator!!.interpolator = LinearInterpolator()
            animator!!.start()
        } else if (!animator!!.isStarted) {
            animator!!.start()
        }
    }

    fun stopAnimation() {
        if (animator != null) {
            animator!!.removeUpdateListener(updateListener)
            animator!!.removeAllUpdateListeners()
            animator!!.cancel()
            // Cleared so the next startAnimation builds a fresh animator and adds the listener
            // again.
            animator = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The save and restore undo the rotations and translations that drawSpokes leaves on the
        // canvas.
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)

        drawSpokes(canvas, step * angleStep)

        canvas.restoreToCount(saveCount)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's measure specs and always reports size by size, which is 16dp unless
        // setSize changes it.
        setMeasuredDimension(size, size)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (visibility == View.VISIBLE) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }

    // Draws the spokes around the centre, each one more opaque than the previous.
    private fun drawSpokes(canvas: Canvas, angle: Int) {
        // Uses integer division, so a size of 48 px gives spokes 4 px thick and 8 px long.
        val spokeThickness = size / 12
        val spokeLength = size / 6

        paint!!.strokeWidth = spokeThickness.toFloat()

        canvas.rotate(angle.toFloat(), (size / 2).toFloat(), (size / 2).toFloat())
        canvas.translate((size / 2).toFloat(), (size / 2).toFloat())

        // Each pass turns another 30 degrees and moves to the rim, inset by half a thickness so
        // the round cap stays inside. It draws the spoke inward and moves back. Alpha rises from
        // 21 at i=0 to 255 at i=11.
        for (i in 0..spokeCount - 1) {
            canvas.rotate(angleStep.toFloat())
            paint!!.alpha = ((i + 1) * 255f / spokeCount).toInt()
            canvas.translate(0f, (-size / 2 + spokeThickness / 2).toFloat())
            canvas.drawLine(0f, 0f, 0f, spokeLength.toFloat(), paint!!)
            canvas.translate(0f, (size / 2 - spokeThickness / 2).toFloat())
        }
    }

    companion object {
        private val spokeCount = 12
        /**
         * 360 / 12 = 30 degrees between spokes.
         */
        private val angleStep = 360 / spokeCount
    }
}
