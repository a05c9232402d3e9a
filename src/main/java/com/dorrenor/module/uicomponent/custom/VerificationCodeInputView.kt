/*
 * Implements a row of single-character input boxes for entering a fixed-length code, as a custom
 * ViewGroup that builds its own EditText children from XML attributes. Typing into a box moves
 * focus to the next empty box, and once every box holds a character the joined code goes to the
 * registered OnCompleteListener. Pressing delete in an empty box moves focus back and clears the
 * previous box. onMeasure recomputes the horizontal gap so the boxes spread evenly over the target
 * width, and onLayout places them left to right using that gap. Each method first passes the call
 * to PatchProxy.proxy with an integer id and returns that result instead of running its own body
 * when isSupported is true.
 */
package com.dorrenor.module.uicomponent.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dorrenor.module.uicomponent.R

class VerificationCodeInputView(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {
    /**
     * Number of boxes that initChildViews creates. notifyComplete reads exactly this many children
     * by index, so it is expected to equal the number of boxes actually built.
     */
    var boxCount: Int = 4

    /**
     * Box size in pixels. 120 is only the fallback passed to getDimension when the attribute is
     * absent.
     */
    var childWidth = 120
    var childHeight = 120
    /**
     * Gap in pixels before, between and after the boxes. onMeasure overwrites it whenever the
     * view's width is not WRAP_CONTENT, so the attribute value is kept only for wrap_content.
     */
    var childHorizontalPadding = 14
    var childVerticalPadding = 14
    /**
     * initChildViews acts only on "number", "text", "phone" and "password"; any other string
     * leaves the EditText's default input type.
     */
    var inputType: String = "number"
    /**
     * Either drawable may be null, and setBoxBackground then leaves the box's background unchanged
     * for that state.
     */
    var boxBgFocus: Drawable? = null
    var boxBgNormal: Drawable? = null
    /**
     * These are nullable, but init always assigns them from the attributes with their own
     * defaults. The fallbacks in initChildViews apply only if they are set to null first.
     */
    var textColor: Int? = null
    var textSize: Float? = null

    /**
     * Reads every attribute before building the children, because initChildViews reads these
     * fields. getDimension returns pixels, and toInt truncates them, so 14.7px becomes 14.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputView)
        boxCount = ta.getInt(R.styleable.VerificationCodeInputView_box, 4)
        childHorizontalPadding =
            ta.getDimension(R.styleable.VerificationCodeInputView_child_h_padding, 0f).toInt()
        childVerticalPadding =
            ta.getDimension(R.styleable.VerificationCodeInputView_child_v_padding, 0f).toInt()
        boxBgFocus = ta.getDrawable(R.styleable.VerificationCodeInputView_box_bg_focus)
        boxBgNormal = ta.getDrawable(R.styleable.VerificationCodeInputView_box_bg_normal)
        inputType = ta.getString(R.styleable.VerificationCodeInputView_inputType) ?: "number"
        childWidth =
            ta.getDimension(R.styleable.VerificationCodeInputView_child_width, childWidth.toFloat())
                .toInt()
        childHeight =
            ta.getDimension(
                R.styleable.VerificationCodeInputView_child_height,
                childHeight.toFloat()
            ).toInt()

        textColor = ta.getColor(R.styleable.VerificationCodeInputView_text_color, ContextCompat.getColor(context, R.color.text_black))

        // The default is 23sp converted to pixels, which matches the COMPLEX_UNIT_PX unit used
        // when the size is applied.
        textSize = ta.getDimension(R.styleable.VerificationCodeInputView_text_size, SizeUtils.sp2px(23f).toFloat())

        ta.recycle()
        initChildViews()
    }

    /**
     * Set through setOnCompleteListener. While it is null, a completed code is not reported.
     */
    private var onCompleteListener: OnCompleteListener? = null

    /**
     * Finds the focused box by scanning every child, and returns null when none has focus, for
     * example when focus is outside this view. It assumes every child is an EditText.
     */
    private val currentEditText: EditText?
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                sChangeQuickRedirect,
                false,
                2600,
                emptyArray<Class<*>?>(),
                EditText::class.java
            )
            if (result.isSupported) {
                return result.result as EditText?
            }
            val childCount = childCount
            for (i in 0 until childCount) {
                val et = getChildAt(i) as EditText
                if (et.isFocused) {
                    return et
                }
            }
            return null
        }

    /**
     * Display width in pixels. onMeasure uses it as the target width for MATCH_PARENT instead of
     * the parent's size.
     */
    private val screenWidth: Int
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                sChangeQuickRedirect,
                false,
                2596,
                emptyArray<Class<*>?>(),
                Int::class.javaPrimitiveType
            )
            if (result.isSupported) {
                return (result.result as Int)
            }
            return resources.displayMetrics.widthPixels
        }

    /**
     * Builds boxCount EditText children that share one TextWatcher and one OnKeyListener. It is
     * called from init once the attributes have been read.
     */
    fun initChildViews() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                sChangeQuickRedirect,
                false,
                2597,
                emptyArray<Class<*>?>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Shared by all boxes. Only afterTextChanged does any work.
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(
                            s,
                            start,
                            count,
                            after
                        ),
                        this,
                        sTextWatcherChangeQuickRedirect,
                        false,
                        2613,
                        arrayOf<Class<*>?>(
                            CharSequence::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(
                            s,
                            start,
                            before,
                            count
                        ),
                        this,
                        sTextWatcherChangeQuickRedirect,
                        false,
                        2614,
                        arrayOf<Class<*>?>(
                            CharSequence::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(s),
                        this,
                        sTextWatcherChangeQuickRedirect,
                        false,
                        2615,
                        arrayOf<Class<*>?>(Editable::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                // Only a non-empty edit advances, so clearing a box causes no focus move and no
                // completion check. Focus moves first, and the completion check then reads all the
                // boxes.
                if (s.isNotEmpty()) {
                    focusNextEmpty()
                    notifyComplete()
                }
            }
        }

        // Returning false lets the EditText still handle the key, so in a non-empty box delete
        // removes that box's own character as usual.
        val onKeyListener = object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf(
                        v,
                        keyCode,
                        event
                    ),
                    this,
                    sKeyListenerChangeQuickRedirect,
                    false,
                    2612,
                    arrayOf<Class<*>?>(
                        View::class.java,
                        Int::class.javaPrimitiveType,
                        KeyEvent::class.java
                    ),
                    Boolean::class.javaPrimitiveType
                )
                if (result.isSupported) {
                    return (result.result as Boolean)
                }
                // Only the ACTION_DOWN of delete in an already empty box steps back. Example:
                // boxes hold "1", "2", "" and focus is on the third; delete focuses the second box
                // and clears its "2".
                if (keyCode == KeyEvent.KEYCODE_DEL
                    && event!!.action == KeyEvent.ACTION_DOWN
                ) {
                    val et = v as EditText
                    if (et.text.toString().isEmpty()) {
                        focusPrevious(et)
                    }
                }
                return false
            }
        }

        // Margins go into LinearLayout.LayoutParams, but onLayout positions the children itself
        // from childHorizontalPadding and childVerticalPadding and does not read these margins.
        for (i in 0 until boxCount) {
            val et = EditText(context)
            val lp = LinearLayout.LayoutParams(childWidth, childHeight)
            lp.apply {
                bottomMargin = childVerticalPadding
                topMargin = childVerticalPadding
                rightMargin = childHorizontalPadding
                leftMargin = childHorizontalPadding
                gravity = Gravity.CENTER
            }
            et.setOnKeyListener(onKeyListener)
            // Swaps the background whenever focus enters or leaves the box. The following call
            // gives each box its unfocused look before any focus event arrives.
            et.setOnFocusChangeListener { _, hasFocus -> setBoxBackground(et, hasFocus) }
            et.addTextChangedListener(watcher)
            setBoxBackground(et, false)
            et.setTextColor(textColor ?: ContextCompat.getColor(context, R.color.text_dark_blue))
            et.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize ?: SizeUtils.sp2px(23f).toFloat())
            et.layoutParams = lp
            et.gravity = Gravity.CENTER
            et.setPadding(0, 0, 0, SizeUtils.dp2px(1f))
            // LengthFilter(1) limits each box to one character, which the navigation and
            // completion logic rely on.
            et.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
            when (inputType) {
                "number" -> {
                    et.inputType = InputType.TYPE_CLASS_NUMBER
                }
                "text" -> {
                    et.inputType = InputType.TYPE_CLASS_TEXT
                }
                "phone" -> {
                    et.inputType = InputType.TYPE_CLASS_PHONE
                }
                "password" -> {
                    // "password" only masks the characters. inputType stays the EditText default,
                    // so the keyboard is not restricted.
                    et.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
            // The id equals the child index. focusNextEmpty and focusPrevious use it to reach
            // neighbouring boxes through getChildAt.
            et.id = i
            et.setEms(1)
            addView(et, i)
            if (i == 0) {
                // Focus for the first box is requested through post, so it runs later from the
                // message queue rather than inside the constructor.
                et.post(FocusFirstRunnable(et))
            }
        }
    }

    /**
     * Makes the given box focusable in both touch and non-touch mode and then requests focus. Its
     * PatchProxy check resolves sChangeQuickRedirect to this class's own companion field.
     */
    private class FocusFirstRunnable(private val editText: EditText) : Runnable {
        override fun run() {
            if (PatchProxy.proxy(
                    arrayOfNulls(0),
                    this,
                    sChangeQuickRedirect,
                    false,
                    2611,
                    emptyArray<Class<*>?>(),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
        }

        companion object {
            var sChangeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Moves focus to the first empty box at or after the focused one. Nothing happens when no box
     * has focus or the last box has focus, and focus stays put if all later boxes are filled.
     * Example with 4 boxes: id 1 is focused and holds "7", and box 2 is empty, so box 2 gets
     * focus.
     */
    fun focusNextEmpty() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                sChangeQuickRedirect,
                false,
                2599,
                emptyArray<Class<*>?>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val editText = currentEditText ?: return
        if (editText.id >= childCount - 1) {
            return
        }
        // The search starts at the focused box itself. Because afterTextChanged calls this right
        // after a character is entered, that box is normally full and gets skipped.
        var i = editText.id
        val size = childCount
        while (i < size) {
            val et = getChildAt(i) as EditText
            if (et.text.isEmpty()) {
                et.requestFocus()
                break
            }
            i++
        }
    }

    /**
     * Children added from XML receive LinearLayout.LayoutParams, the same type that initChildViews
     * uses.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(attrs),
            this,
            sChangeQuickRedirect,
            false,
            2606,
            arrayOf<Class<*>?>(AttributeSet::class.java),
            LayoutParams::class.java
        )
        return if (result.isSupported) {
            result.result as LayoutParams?
        } else LinearLayout.LayoutParams(context, attrs)
    }

    /**
     * Places the boxes in one row with equal gaps, using each child's measured size; the frame
     * bounds l, t, r and b are not used.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    (if (changed) 1 else 0).toByte(),
                    l,
                    t,
                    r,
                    b
                ), this, sChangeQuickRedirect, false, 2608, arrayOf<Class<*>?>(
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }

        val childCount = childCount
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // Every layout pass forces the child to be visible.
            childView.visibility = View.VISIBLE
            val cWidth = childView.measuredWidth
            val cHeight = childView.measuredHeight
            // Example: with a gap of 120 and a width of 120, i = 2 gives left = 120 + 2 * 240 =
            // 600.
            val left = childHorizontalPadding + i * (cWidth + childHorizontalPadding)
            val top = childVerticalPadding
            childView.layout(left, top, left + cWidth, top + cHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    widthMeasureSpec,
                    heightMeasureSpec
                ), this, sChangeQuickRedirect, false, 2607, arrayOf<Class<*>?>(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }

        // super.onMeasure sets a provisional measured size, which setMeasuredDimension below
        // replaces when there are children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var sWidth: Int
        // The target width comes from this view's own layoutParams, and a fixed pixel width is
        // used as it is.
        sWidth = layoutParams.width
        if (sWidth == LayoutParams.MATCH_PARENT) { //match parent, 获取屏幕宽度。
            sWidth = screenWidth
        }
        val childCount = childCount
        var i = 0
        while (i < childCount) {
            val childView = getChildAt(i)
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            i++
        }
        // With no children, only the size measured by super stands.
        if (childCount > 0) {
            val cWidth = getChildAt(0).measuredWidth
            if (sWidth != LayoutParams.WRAP_CONTENT) {
                // Example: a width of 1080 with four 120-pixel boxes gives (1080 - 480) / 5 = 120.
                // Integer division drops any remainder.
                childHorizontalPadding = (sWidth - cWidth * childCount) / (childCount + 1)
            }
            // Using the gap above, wantWidth = 480 + 120 * 5 = 1080. For WRAP_CONTENT the gap from
            // the attribute is used instead.
            val wantWidth = cWidth * childCount + childHorizontalPadding * (childCount + 1)
            // Height is the first box's height plus a gap above and below, for example 120 + 2 *
            // 14 = 148. resolveSize then fits both values to the parent's spec.
            val cHeight = getChildAt(0).measuredHeight + childVerticalPadding * 2
            setMeasuredDimension(
                resolveSize(wantWidth, widthMeasureSpec),
                resolveSize(cHeight, heightMeasureSpec)
            )
        }
    }

    /**
     * Only the boxes' enabled state changes. super.setEnabled is not called, so this view's own
     * isEnabled stays as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (enabled) 1 else 0).toByte()),
                this,
                sChangeQuickRedirect,
                false,
                2604,
                arrayOf<Class<*>?>(
                    Boolean::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.isEnabled = enabled
        }
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnCompleteListener(onCompleteListener: OnCompleteListener) {
        if (PatchProxy.proxy(
                arrayOf<Any>(onCompleteListener),
                this,
                sChangeQuickRedirect,
                false,
                2605,
                arrayOf<Class<*>?>(
                    OnCompleteListener::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        this.onCompleteListener = onCompleteListener
    }

    /**
     * Empties every box and returns focus to the first one.
     */
    fun clearAll() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                sChangeQuickRedirect,
                false,
                2601,
                emptyArray<Class<*>?>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val childCount = childCount
        for (i in 0 until childCount) {
            val et = getChildAt(i) as EditText
            // Clearing fires afterTextChanged with empty text, which does nothing, so no
            // completion is reported.
            et.text.clear()
            if (i == 0) {
                et.isFocusable = true
                et.isFocusableInTouchMode = true
                et.requestFocus()
            }
        }
    }

    /**
     * Focuses the box before current and deletes its character, so one delete press from an empty
     * box erases the previous character. It does nothing on the first box, whose id is 0.
     */
    fun focusPrevious(current: EditText) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(current),
                this,
                sChangeQuickRedirect,
                false,
                2598,
                arrayOf<Class<*>?>(EditText::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val idx = current.id
        if (idx <= 0) {
            return
        }
        val previous = getChildAt(idx - 1) as EditText
        previous.requestFocus()
        if (previous.text.length == 1) {
            previous.text.clear()
        }
    }

    /**
     * Applies the focused or normal drawable, and the same Drawable object is assigned to every
     * box in that state.
     */
    fun setBoxBackground(current: EditText, isFocus: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    current,
                    (if (isFocus) 1 else 0).toByte()
                ),
                this,
                sChangeQuickRedirect,
                false,
                2602,
                arrayOf<Class<*>?>(
                    EditText::class.java,
                    Boolean::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (boxBgNormal != null && !isFocus) {
            current.background = boxBgNormal
        } else if (boxBgFocus != null && isFocus) {
            current.background = boxBgFocus
        }
    }

     /**
      * Joins the boxes in index order and reports the string only when none is empty. For example,
      * "1", "2", "3", "4" gives "1234". It stops at the first empty box, so a partial code is
      * never reported.
      */
     fun notifyComplete() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                sChangeQuickRedirect,
                false,
                2603,
                emptyArray<Class<*>?>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val sb = StringBuilder()
        var complete = true
        for (i in 0 until boxCount) {
            val et = getChildAt(i) as EditText
            val s = et.text.toString()
            if (s.isEmpty()) {
                complete = false
                break
            }
            sb.append(s)
        }
        // The type check is false only for null, so the code is reported whenever a listener is
        // set.
        if (complete) {
            if (onCompleteListener is OnCompleteListener) {
                onCompleteListener!!.onComplete(sb.toString())
            }
            return
        }
    }

    /**
     * Called on every non-empty edit that leaves all boxes filled, so it can fire more than once
     * for the same view.
     */
    interface OnCompleteListener {
        fun onComplete(code: String)
    }

    /**
     * PatchProxy.proxy receives these fields from the view's methods, the TextWatcher and the
     * OnKeyListener respectively. All of them start as null.
     */
    companion object {
        var sChangeQuickRedirect: ChangeQuickRedirect? = null
        private var sTextWatcherChangeQuickRedirect: ChangeQuickRedirect? = null
        private var sKeyListenerChangeQuickRedirect: ChangeQuickRedirect? = null
    }
}
