/*
 * Draws a vertical list of steps, each with a title, an optional description and a
 * status-dependent icon at the left, joined by connector lines. setStep measures all text with
 * StaticLayout into mHeight, which onMeasure reports as the default height, then requests layout;
 * onSizeChanged measures again when the width changes. onDraw walks the steps top to bottom, using
 * staticLayoutHeight as a running y cursor shared by drawTitle, drawSubtitle and drawText.
 * drawStepIcon records each icon position in markers, and once every step is drawn, lines join
 * consecutive markers. Text is indented 26dp, and that same amount is taken off the wrap width in
 * both measuring and drawing.
 */
package com.dorrenor.widget.progress.step

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.dorrenor.widget.R
import com.bralevex.library.log.util.DensityUtils as ViewExt

class StepTrackingView : View {

    /**
     * Total content height in pixels, summed by setStep and used as the default height in
     * onMeasure.
     */
    var mHeight = 0

    /**
     * Running y cursor for drawing. It is reset at the start of each onDraw and advanced by every
     * gap and text block.
     */
    var staticLayoutHeight = 0

    /**
     * 画笔
     */
    private var titlePaint = TextPaint()
    private var subtitlePaint = TextPaint()
    private var linePaint = Paint()

    /**
     * Icon positions gathered during drawSteps, in step order. Cleared on each draw that has
     * steps.
     */
    private val markers: ArrayList<MarkInfo> = arrayListOf()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initPaints()
    }

    /**
     * Top of the current title's text. drawStepIcon then moves it down to the title's vertical
     * centre.
     */
    private var currentY = 0f
    /**
     * Height of the most recent title layout. drawStepIcon uses it to centre the icon on the
     * title.
     */
    private var currentTextHeight = 0

    private var steps:ArrayList<StepItem> = arrayListOf()

    /**
     * measureTextHeight
     */
    private fun measureTextHeight(textPaint: TextPaint, str: String) {
        // Wraps text at the view's width minus 26dp, as drawText does; before the first layout the
        // screen width stands in, and onSizeChanged measures again at the real width.
        var viewWidth: Int = if (width > 0) width else ViewExt.getScreenWidth(this)
        viewWidth -= ViewExt.dp2px(this, 26f).toInt()

        val staticLayout = StaticLayout(
            str, textPaint, viewWidth,
            Layout.Alignment.ALIGN_NORMAL, 1f, 0f,
            false
        )
        // Height is lines × (descent − ascent), truncated per line. Example: two lines with ascent
        // -15 and descent 4 add 2 × 19 = 38.
        val spacingCountTemp = staticLayout.lineCount
        val spacingHeightTemp: Float = (textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent)
        mHeight += spacingCountTemp * spacingHeightTemp.toInt()
    }

    private fun measureDimensions(widthMeasureSpec: Int, heightMeasureSpec: Int, defaultHeight: Int) {
        // Width: AT_MOST gives min(screen width, size), EXACTLY gives the size, UNSPECIFIED gives
        // the screen width. Height follows the same pattern with defaultHeight; e.g. mHeight 300
        // under AT_MOST 500 gives 300.
        val defaultWidth = ViewExt.getScreenWidth(this)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // 宽度
        var viewWidth: Int = when (widthMode) {
            MeasureSpec.AT_MOST -> {
                defaultWidth.coerceAtMost(widthSize)
            }
            MeasureSpec.EXACTLY -> {
                widthSize
            }
            else -> {
                defaultWidth
            }
        }
        // 高度
        var viewHeight: Int = when (heightMode) {
            MeasureSpec.AT_MOST -> {
                defaultHeight.coerceAtMost(heightSize)
            }
            MeasureSpec.EXACTLY -> {
                heightSize
            }
            else -> {
                defaultHeight
            }
        }
        setMeasuredDimension(viewWidth, viewHeight)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each draw restarts at the top; otherwise the cursor would keep growing across redraws.
        staticLayoutHeight = 0
        drawSteps(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Log.e("------>onMeasure",mHeight.toString())
        measureDimensions(widthMeasureSpec, heightMeasureSpec, mHeight)
    }

    fun setStep(steps: ArrayList<StepItem>) {
        this.steps = steps
        mHeight = 0
        // The sum mirrors drawSteps: 25dp between steps, each title, and 10dp plus the text for a
        // non-empty description. Example at density 2 with two one-line titles of 19px each: 19 +
        // 50 + 19 = 88.
        for ((pos, step) in steps.withIndex()) {
            if (pos != 0) {
                mHeight += ViewExt.dp2px(this, 25f).toInt()
            }
            // measureTitle
            measureTextHeight(titlePaint, step.title)
            // TextUtils.isEmpty treats both null and "" as empty, so those steps add no subtitle
            // height.
            if (!TextUtils.isEmpty(step.description)) {
                //subtitle
                mHeight += ViewExt.dp2px(this, 10f).toInt()
                step.description?.let { measureTextHeight(subtitlePaint, it) }
            }
        }
        // The layout pass brings the new mHeight to onMeasure.
        requestLayout()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Wrap width depends on the view width, so heights are measured again. The first sizing
        // has oldw 0, so it runs then too.
        if (w != oldw) {
            setStep(steps)
        }
    }

    private fun drawSteps(canvas: Canvas) {
        if (steps.size == 0) {
            return
        }
        markers.clear()
        // For each step the title is drawn before the icon, because drawStepIcon relies on the
        // currentY and currentTextHeight that drawText sets for the title.
        for ((pos, step) in steps.withIndex()) {
            if (pos != 0) {
                staticLayoutHeight += ViewExt.dp2px(this, 25f).toInt()
            }
            // title
            drawTitle(canvas, step.title,
                step.status)
            // icon
            drawStepIcon(pos, canvas, step.status)
            // subtitle
            drawSubtitle(canvas, step.description?:"",step.status == StepStatus.UNDERWAY)
        }

        canvas.save()
        canvas.restore()

        // Joins each marker to the next one, so n markers give n − 1 lines. The index is passed so
        // drawConnector can choose the endpoint offsets.
        for ((idx, mark) in markers.withIndex()) {
            val next = idx + 1
            if (next <= markers.size - 1) {
                val positionMark = markers.get(next)
                // 画line
                drawConnector(idx,canvas, mark, positionMark)
            }
        }
    }

    private fun drawTitle(canvas: Canvas, string: String, status: StepStatus) {
        val textColor = when (status) {
            StepStatus.SELECTED -> R.color.color_222222
            StepStatus.UNDERWAY -> R.color.color_FE8D17
            else -> R.color.color_999999
        }
        titlePaint.color = ViewExt.getColor(this, textColor)
        canvas.save()
        currentY += staticLayoutHeight
        // The layout draws at the origin, so the canvas is moved to the 26dp indent and the
        // current cursor.
        canvas.translate(ViewExt.dp2px(this, 26f), staticLayoutHeight.toFloat())
        drawText(canvas, titlePaint, string, true)
        canvas.restore()
    }

    private fun drawSubtitle(canvas: Canvas, string: String,activityCurrent:Boolean) {
        if (!TextUtils.isEmpty(string)) {
            subtitlePaint.color = ViewExt.getColor(this, if (activityCurrent) R.color.color_FE8D17 else R.color.color_999999)
            canvas.save()
            // This 10dp gap matches the one added in setStep.
            staticLayoutHeight += (ViewExt.dp2px(this, 10f)).toInt()
            canvas.translate(ViewExt.dp2px(this, 26f), (staticLayoutHeight.toFloat()))
            drawText(canvas, subtitlePaint, string, false)
            canvas.restore()
        }
    }

    private fun drawStepIcon(position: Int, canvas: Canvas, status: StepStatus) {
        canvas.save()

        // A 14dp icon at x 0 and an 8dp icon at x 3dp both centre at x 7dp, so the connectors stay
        // vertical.
        val leftOffset: Float =
            if (status == StepStatus.UNDERWAY) 0f else ViewExt.dp2px(this, 3f)

        val bitmapRes = when (status) {
            StepStatus.SELECTED -> R.drawable.ic_step_selected
            StepStatus.UNDERWAY -> R.drawable.ic_step_underway
            else -> R.drawable.ic_step_unselected
        }

        canvas.translate(0f, 0f)
        val size = ViewExt.dp2px(this, if (status == StepStatus.UNDERWAY) 14f else 8f).toInt()
        val iconMap = loadScaledBitmap(bitmapRes, size, size)
        // Moves currentY from the title top to the title's middle; the icon is drawn centred
        // there.
        currentY += currentTextHeight / 2f
        canvas.drawBitmap(iconMap, leftOffset, currentY - size / 2, Paint())
        canvas.restore()
        // The first marker stores its icon's bottom edge, the others their centre. drawConnector's
        // offsets rely on this.
        if (position == 0) {
            markers.add(
                MarkInfo(
                    leftOffset + size / 2f,
                    currentY + size / 2,
                    size.toFloat(),
                    status
                )
            )
        } else {
            markers.add(MarkInfo(leftOffset + size / 2f, currentY, size.toFloat(), status))
        }
    }

    private fun drawConnector(position: Int, canvas: Canvas, mark: MarkInfo, positionMark: MarkInfo) {
        // The line takes the blue color when the lower step is not NORMAL, and gray otherwise.
        linePaint.color = ViewExt.getColor(
            this,
            if (positionMark.stepStatus != StepStatus.NORMAL) R.color.text_selected_blue else R.color.color_DADADA
        )
        // Each line runs from the upper icon's bottom edge to the lower icon's top edge. The first
        // marker already stores its bottom edge, so no offset is added to it here.
        if (position == 0) {
            canvas.drawLine(
                mark.x,
                mark.y,
                positionMark.x,
                positionMark.y - positionMark.markWidth / 2,
                linePaint
            )
        } else if (position == markers.size - 1) {
            canvas.drawLine(mark.x, mark.y, positionMark.x, positionMark.y -    mark.markWidth / 2, linePaint)
        } else {
            canvas.drawLine(
                mark.x,
                mark.y + mark.markWidth / 2,
                positionMark.x,
                positionMark.y - positionMark.markWidth / 2,
                linePaint
            )
        }
    }

    /**
     * Wraps at the canvas width minus the 26dp indent. currentY is set to this block's top, then
     * the cursor moves past the block's height.
     */
    private fun drawText(canvas: Canvas, textPaint: TextPaint, String: String, title: Boolean) {
        var viewWidth: Int = canvas.width
        viewWidth -= ViewExt.dp2px(this, 26f).toInt()
        val staticLayout = StaticLayout(
            String,
            textPaint, viewWidth,
            Layout.Alignment.ALIGN_NORMAL, 1f,
            0f, false
        )
        staticLayout.draw(canvas)
        if (title) {
            currentTextHeight = staticLayout.height
        }
        currentY = staticLayoutHeight.toFloat()
        staticLayoutHeight += staticLayout.height
    }

    /**
     * 转换bitmap
     */
    private fun loadScaledBitmap(res: Int, width: Int, heightToReach: Int): Bitmap {
        // Decodes the resource at its own size, then scales it with filtering to the target size.
        // Example: a 48px source scaled to 28px uses a factor of about 0.583.
        val bitmap = BitmapFactory.decodeResource(this.resources, res)
        val w = bitmap.width
        val h = bitmap.height
        val matrix = Matrix()
        matrix.postScale(width.toFloat() / w, heightToReach.toFloat() / h)
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
    }

    /**
     * initPaints
     */
    private fun initPaints() {

        titlePaint.isAntiAlias = true
        titlePaint.isDither = true
        // Text sizes go through dp2px, the same helper used for the other dimensions here.
        titlePaint.textSize = ViewExt.dp2px(this, 16f)
        titlePaint.style = Paint.Style.FILL

        subtitlePaint.isAntiAlias = true
        subtitlePaint.isDither = true
        subtitlePaint.textSize = ViewExt.dp2px(this, 14f)
        subtitlePaint.style = Paint.Style.FILL

        linePaint.isAntiAlias = true
        linePaint.isDither = true
        linePaint.style = Paint.Style.FILL
        linePaint.strokeWidth = ViewExt.dp2px(this, 1f)
    }

    /**
     * Position, size and status of one drawn icon; equality and hashing cover all four fields.
     */
    class MarkInfo(
        val x: Float,
        val y: Float,
        val markWidth: Float,
        val stepStatus: StepStatus
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is MarkInfo) return false

            if (x.compareTo(other.x) != 0) return false
            if (y.compareTo(other.y) != 0) return false
            if (markWidth.compareTo(other.markWidth) != 0) return false
            return stepStatus == other.stepStatus
        }

        override fun hashCode(): Int {
            var result = x.hashCode()
            result = 31 * result + y.hashCode()
            result = 31 * result + markWidth.hashCode()
            result = 31 * result + stepStatus.hashCode()
            return result
        }

        override fun toString(): String {
            return "MarkInfo(x=$x, y=$y, markWidth=$markWidth, stepStatus=$stepStatus)"
        }
    }

}
