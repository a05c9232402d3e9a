/*
 * Draws a horizontal progress bar: a thin gray track across the padded width, with a thicker
 * gradient line from the left padding edge to the current fraction. readAttributes sets
 * progressHeight from a styled attribute, defaulting to 4dp, and initPaints uses it and halfHeight
 * for stroke widths, so they must run in that order. setProgress clamps the value to 0..1,
 * recomputes geometry, rebuilds the gradient shader and invalidates. onLayout caches padding and
 * width and recomputes the geometry, and onDraw paints the track, then the progress over it. Until
 * the first layout pass the cached widths are 0.
 */
package com.dorrenor.widget.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dorrenor.widget.R
import com.bralevex.library.log.util.DensityUtils as ViewExt

class TargetProgressBar : View {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        /**
         * init paints
         */
        setBackgroundColor(ViewExt.getColor(this,
            android.R.color.transparent
        ))
        // Must precede initPaints, which reads progressHeight and halfHeight for the stroke
        // widths.
        readAttributes(context, attrs)
        initPaints()
    }


    /**
     * Progress height
     */
    private var progressHeight = 0f

    /**
     * Half of progressHeight. Used as the track stroke width, the gradient's y and the base for
     * the cap radius.
     */
    private var halfHeight = 0f

    /**
     * 进度
     */
    private var progress = 0f

    /**
     * 上次的进度
     */
    private var lastProgress = -1f

    /**
     * track color
     */
    private var grayColor = ViewExt.getColor(this, R.color.gary)

    private var trackPaint = Paint()

    private var progressPaint = Paint()

    /**
     * Width of the content area
     */
    private var contentWidth = 0

    /**
     * x where the progress ends
     */
    private var indicatorX = 0f

    private var paddingLeft = 0

    private var paddingRight = 0

    private var viewWidth = 0

    private var lineStartX = 0f

    private var lineEndX = 0f

    private var lineStartY = 0f

    private var lineEndY = 0f

    private var gradientStartX = 0f

    private var gradientStartY = 0f

    private var gradientEndX = 0f

    private var gradientEndY = 0f

    /**
     * to set progress
     * progress match 0.0f~1.0f
     */
    fun setProgress(progress: Float) {
        // The guard compares against the unclamped input, so 1.5 followed by 2.0 both redraw even
        // though both clamp to 1.
        if (lastProgress != progress) {
            val real: Float = fixProgress(progress)
            changeProgressTo(real)
            lastProgress = progress
        }
    }

    /**
     * fixProgress
     * @return in 0.0~1.0
     */
    private fun fixProgress(progress: Float): Float {
        // Stores the clamped value in the field that computePositions reads: 1.3 becomes 1, -0.2
        // becomes 0, 0.4 stays.
        this.progress = progress
        if (progress > 1f) {
            this.progress = 1f
        }
        if (progress < 0f) {
            this.progress = 0f
        }
        return this.progress
    }

    /**
     * changeProgressTo
     * @param progress to progress
     */
    private fun changeProgressTo(progress: Float) {
        // A zero fraction gets a BUTT cap, paired with the all-zero endpoints from
        // computePositions.
        val progressCap = if (progress > 0) Paint.Cap.ROUND else Paint.Cap.BUTT
        progressPaint.strokeCap = progressCap
        computePositions()
        // The gradient runs from the progress start to the indicator, so the full color range
        // always covers the filled part, whatever its length; CLAMP holds the end colors beyond
        // it.
        val shader = LinearGradient(
            gradientStartX,
            halfHeight,
            gradientEndX,
            halfHeight,
            ViewExt.getColor(this, R.color.text_normal_blue),
            ViewExt.getColor(this, R.color.text_selected_blue),
            Shader.TileMode.CLAMP
        )
        progressPaint.setShader(shader)
        invalidate()
    }

    /**
     * computePositions
     */
    private fun computePositions() {
        // Example: width 200 with 10px padding on each side gives contentWidth 180; at 0.5, 90 +
        // 10 = 100. The result is then kept inside the padded range.
        indicatorX = contentWidth * progress + getPaddingLeft()
        if (indicatorX < paddingLeft) {
            indicatorX = paddingLeft.toFloat()
        } else if (indicatorX > viewWidth - paddingRight) {
            indicatorX = (viewWidth - paddingRight).toFloat()
        }
        // With progressHeight 8, halfHeight is 4 and radius 2 (half the track stroke), so the
        // track's round caps end at the padding. lineStartY = 2 + (8 - 4) / 2 = 4, the vertical
        // centre when the view is 8px tall.
        val radius:Float = halfHeight / 2
        lineStartX = paddingLeft.toFloat() + radius
        lineStartY = radius + (progressHeight - halfHeight) / 2
        lineEndX = viewWidth.toFloat() - paddingRight - radius
        lineEndY = lineStartY
        // Zero progress collapses the progress line to a zero-length segment at the origin.
        if (progress == 0f) {
            gradientStartX = 0f
            gradientEndX = 0f
            gradientStartY = 0f
            gradientEndY = 0f
        } else {
            // Starts halfHeight in from the padding, which is half of the progress stroke width,
            // so the round cap begins at the padding edge.
            gradientStartX = paddingLeft.toFloat() + halfHeight
            gradientEndX = indicatorX
            gradientStartY = lineStartY
            gradientEndY = lineEndY
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Attributes are read once at construction; the TypedArray is recycled right after.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TargetProgressBar)
        progressHeight = typedArray.getDimension(R.styleable.TargetProgressBar_progress_height,
            ViewExt.dp2px(this, 4f))
        halfHeight = progressHeight / 2
        typedArray.recycle()
    }

    private fun initPaints() {
        trackPaint.color = grayColor
        trackPaint.strokeCap = Paint.Cap.ROUND
        trackPaint.style = Paint.Style.FILL
        trackPaint.strokeJoin = Paint.Join.ROUND
        // The track is half as thick as the progress stroke (progressHeight), so the progress line
        // covers it fully.
        trackPaint.strokeWidth = halfHeight
        trackPaint.isAntiAlias = true
        trackPaint.isDither = true
        progressPaint.style = Paint.Style.FILL
        progressPaint.strokeJoin = Paint.Join.ROUND
        progressPaint.strokeWidth = progressHeight
        progressPaint.isAntiAlias = true
        progressPaint.isDither = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTrack(canvas)
        drawProgress(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Size and padding are known only after layout, so geometry is cached and recomputed here.
        paddingLeft = getPaddingLeft()
        paddingRight = getPaddingRight()

        viewWidth = getWidth()
        contentWidth = viewWidth - paddingLeft - paddingRight
        computePositions()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // EXACTLY keeps the given height. AT_MOST with size -1 and a ViewGroup parent uses the
        // parent's measured height. Every other case forces exactly progressHeight.
        var heightMeasure: Int = heightMeasureSpec
        val heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)
        val heightModel: Int = MeasureSpec.getMode(heightMeasureSpec)
        if (heightModel == MeasureSpec.EXACTLY) {
            heightMeasure = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
        } else if (heightModel == MeasureSpec.AT_MOST &&
                    getParent() is ViewGroup &&
                    heightSize == -1) {
            val parentViewGroup: ViewGroup = getParent() as ViewGroup
            heightMeasure = MeasureSpec.makeMeasureSpec(
                parentViewGroup.getMeasuredHeight(),
                MeasureSpec.AT_MOST
            )
        } else {
            // toInt truncates, e.g. 10.5px becomes 10.
            heightMeasure = MeasureSpec.makeMeasureSpec(getRawHeight().toInt(),
                MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightMeasure)
    }

    private fun getRawHeight(): Float {
        return progressHeight
    }

    private fun drawProgress(canvas: Canvas?) {
        canvas?.drawLine(
            gradientStartX,
            gradientStartY,
            gradientEndX,
            gradientEndY,
            progressPaint
        )
    }

    private fun drawTrack(canvas: Canvas?) {
        canvas?.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, trackPaint)
    }
}
