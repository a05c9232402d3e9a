/*
 * Builds a row of single-character EditText boxes for entering a code, and reports the joined text
 * once every box is filled. Attributes read at construction set the box count, sizes, margins,
 * colours and input type. createChildViews then adds one box per position and gives each box an id
 * equal to its child index. Each box's watcher, key listener and focus listener go through the
 * companion helpers into focusNextEmptyBox, focusPreviousBox and dispatchCompletion, which find
 * neighbouring boxes by that id. onMeasure recomputes horizontalMargin before onLayout reads it.
 */
package com.dorrenor.module.basecommon.viewgroup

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
import com.dorrenor.module.basecommon.R

/**
 * Verification Code Input View
 *
 * Usage:
 *
 *
 * In activity_main.xml:
 *
 *
 * <com.dorrenor.module.basecommon.viewgroup.VerificationCodeInputView
 * android:id="@+id/verification_code"
 * android:layout_width="280dp"
 * android:layout_height="70dp"
 * app:box="6"
 * app:inputType="text"
 * app:box_bg_focus="@drawable/bg_box_active"
 * app:box_bg_normal="@drawable/bg_box_normal"
 * android:gravity="center"
 * android:layout_marginTop="20dp"
 * android:layout_centerHorizontal="true"
 * android:orientation="horizontal"/>
 *
 *
 * In MainActivity.java
 *
 *
 * VerificationCodeInputView vcii = (VerificationCodeInputView) findViewById(R.id.verification_code);
 * vcii.setOnCompleteListener(new VerificationCodeInputView.OnCompleteListener() {
 * @Override
 * public void onComplete(String content) {
 * // You can get complete contents here
 * }
 * });
 *
 *
 * If you wanna clear contents, you can program like this
 *
 *
 * vcii.clearAll();
 */
class VerificationCodeInputView(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {
    /**
     * Every value here is replaced in init; boxWidth and boxHeight also serve as the fallbacks for
     * their own attributes, in pixels.
     */
    private var boxCount = 4
    private var boxWidth = 120
    private var boxHeight = 120
    /**
     * onMeasure overwrites horizontalMargin whenever the layout width is not wrap_content, so it
     * ends up as the even gap between boxes rather than the attribute value.
     */
    private var horizontalMargin = 14
    private var verticalMargin = 14
    /**
     * Matched against the literal names in createChildViews; any other string leaves the
     * EditText's default input type.
     */
    private var inputType = "number"
    /**
     * Either drawable may be null, in which case updateBackground leaves the box's current
     * background for that state.
     */
    private var focusBackground: Drawable? = null
    private var normalBackground: Drawable? = null

    private var textColor: Int? = null

    private var textSize: Float? = null


    /**
     * All attributes must be read before createChildViews, because the boxes are built once from
     * them; changing these fields later does not rebuild or restyle existing boxes.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputView)
        boxCount = typedArray.getInt(R.styleable.VerificationCodeInputView_box, 4)
        horizontalMargin = typedArray.getDimension(R.styleable.VerificationCodeInputView_child_h_padding, 0f).toInt()
        verticalMargin = typedArray.getDimension(R.styleable.VerificationCodeInputView_child_v_padding, 0f).toInt()
        focusBackground = typedArray.getDrawable(R.styleable.VerificationCodeInputView_box_bg_focus)
        normalBackground = typedArray.getDrawable(R.styleable.VerificationCodeInputView_box_bg_normal)
        inputType = typedArray.getString(R.styleable.VerificationCodeInputView_inputType) ?: "number"
        boxWidth = typedArray.getDimension(R.styleable.VerificationCodeInputView_child_width, boxWidth.toFloat()).toInt()
        boxHeight = typedArray.getDimension(R.styleable.VerificationCodeInputView_child_height, boxHeight.toFloat()).toInt()
        textColor = typedArray.getColor(R.styleable.VerificationCodeInputView_text_color, ContextCompat.getColor(context, R.color.text_black))
        // The text size is a pixel dimension that is later applied with COMPLEX_UNIT_PX, so the 23
        // sp fallback is converted to pixels here.
        textSize = typedArray.getDimension(R.styleable.VerificationCodeInputView_text_size, SizeUtils.sp2px(23f).toFloat())
        typedArray.recycle()
        createChildViews()
    }

    private fun createChildViews() {
        // One watcher is shared by all boxes. It reacts only when the edited box now holds a
        // character, so clearing a box by backspace or clearAll neither moves focus nor fires
        // completion.
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    onTextEntered(this@VerificationCodeInputView)
                    // Focus moves first and completion is checked second; completion fires again
                    // on every later edit while all boxes stay filled.
                    onCodeChanged(this@VerificationCodeInputView)
                }
            }
        }
        // Only a Delete press in a box that is already empty steps back. In a filled box the
        // EditText removes the character itself, since returning false never consumes the event.
        val keyListener = View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    val editText = v as EditText
                    if (editText.text.toString().isEmpty()) {
                        onBackspaceOnEmpty(this@VerificationCodeInputView, editText)
                    }
                }
            }
            false
        }
        for (i in 0 until boxCount) {
            val editText = EditText(context)
            // These margins are not used by this view's own layout: measureChild ignores margins,
            // and onLayout places boxes from horizontalMargin and verticalMargin.
            val params =
                    LinearLayout.LayoutParams(boxWidth, boxHeight).apply {
                        topMargin = verticalMargin
                        bottomMargin = verticalMargin
                        rightMargin = horizontalMargin
                        leftMargin = horizontalMargin
                        gravity = Gravity.CENTER
                    }
            editText.setOnKeyListener(keyListener)
            editText.addTextChangedListener(watcher)
            // Focus changes swap the background; the call below sets the unfocused look before any
            // box has focus.
            editText.setOnFocusChangeListener { _, hasFocus -> updateBackground(editText, hasFocus) }
            updateBackground(editText, false)
            editText.setTextColor(textColor
                            ?: ContextCompat.getColor(context, R.color.text_dark_blue))
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize ?: SizeUtils.sp2px(23f).toFloat())
            editText.layoutParams = params
            editText.gravity = Gravity.CENTER
            editText.setPadding(0, 0, 0, SizeUtils.dp2px(1f))
            // One character per box
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
            // Standard `inputType` names, only extend when needed.
            when (inputType) {
                "number" -> editText.inputType = InputType.TYPE_CLASS_NUMBER
                "text" -> editText.inputType = InputType.TYPE_CLASS_TEXT
                "phone" -> editText.inputType = InputType.TYPE_CLASS_PHONE
                "password" -> editText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // The id also serves as the child index: focusNextEmptyBox and focusPreviousBox rely
            // on id i being the box at position i.
            editText.id = i
            editText.setEms(1)
            addView(editText, i)
            if (i == 0) {
                // Focus on the first box is posted rather than requested directly, so it runs from
                // the message queue after construction has finished.
                editText.post(FocusRunnable(editText))
            }
        }
    }

    private fun focusNextEmptyBox() {

        // Nothing happens when no box has focus.
        val editText = getCurrentEditText() ?: return
        val id = editText.id

        if (id >= childCount - 1) return

        // The scan starts at the current box, which normally has just received a character and so
        // is skipped as non-empty. With boxes 0 to 3 and box 2 already filled, typing in box 1
        // jumps to box 3; if every later box is filled, focus stays put.
        for (i in id until childCount) {
            val nextEditText = getChildAt(i) as EditText
            if (nextEditText.text.isEmpty()) {
                nextEditText.requestFocus()
                return
            }
        }
    }

    private fun getCurrentEditText(): EditText? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if ((child as EditText).isFocused) {
                return child
            }
        }
        return null
    }

    /**
     * Full display width in pixels, used by onMeasure as the width of a match_parent layout.
     */
    private val screenWidth: Int
        get() {
            val dm = resources.displayMetrics
            return dm.widthPixels
        }

    /**
     * Child layout params from XML are built as LinearLayout params, the same type that
     * createChildViews uses.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LinearLayout.LayoutParams(context, attrs)
    }


    /**
     * Places the boxes in one row from the top-left, one gap apart, using the gap from onMeasure;
     * the bounds passed in are not read, and every child is made visible.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childTop = verticalMargin
        for (j in 0 until childCount) {
            val childView = getChildAt(j)
            childView.visibility = View.VISIBLE
            val childWidth = childView.measuredWidth
            val childHeight = childView.measuredHeight
            // With a 120 px box and a 44 px gap, four boxes start at 44, 208, 372 and 536.
            val childLeft = horizontalMargin + (childWidth + horizontalMargin) * j
            childView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The declared layout width, not the measure spec, decides the gap: a fixed pixel width is
        // used as is, match_parent becomes the screen width, and wrap_content keeps the attribute
        // margin.
        var layoutWidth = layoutParams.width
        if (layoutWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutWidth = screenWidth
        }
        val count = childCount
        for (i in 0 until count) {
            val childView = getChildAt(i)
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
        }
        if (count > 0) {
            val childView = getChildAt(0)
            val childWidth = childView.measuredWidth
            if (layoutWidth != ViewGroup.LayoutParams.WRAP_CONTENT) {
                // The leftover width is split into count + 1 equal gaps, e.g. (700 - 4 * 120) / 5
                // = 44 px; integer division drops any remainder.
                horizontalMargin = (layoutWidth - childWidth * count) / (count + 1)
            }
            var widthSpecSize: Int
            var heightSpecSize: Int
            // The wanted size is all boxes plus all gaps across, and one box plus a vertical
            // margin above and below it down; resolveSize then fits this to the parent's spec.
            widthSpecSize = childWidth * count + horizontalMargin * (count + 1)
            heightSpecSize = childView.measuredHeight + verticalMargin * 2
            widthSpecSize = resolveSize(widthSpecSize, widthMeasureSpec)
            heightSpecSize = resolveSize(heightSpecSize, heightMeasureSpec)
            setMeasuredDimension(widthSpecSize, heightSpecSize)
        }
    }

    /**
     * Enables or disables every box; the group's own enabled state is not changed here.
     */
    override fun setEnabled(enabled: Boolean) {
        for (i in 0 until childCount) {
            val editText = getChildAt(i)
            editText.isEnabled = enabled
        }
    }

    fun setOnCompleteListener(listener: OnCompleteListener) {
        completeListener = listener
    }

    /**
     * Reads the boxes in order and stops at the first empty one, so the listener gets the joined
     * code only when all boxCount boxes hold a character, e.g. 1, 2, 3, 4 gives "1234".
     */
    private fun dispatchCompletion() {
        val contents = StringBuilder()
        var complete = true
        for (i in 0 until boxCount) {
            val editText = getChildAt(i) as EditText
            val content = editText.text.toString()
            if (content.isEmpty()) {
                complete = false
                break
            }
            contents.append(content)
        }
        if (complete && completeListener != null) {
            completeListener!!.onComplete(contents.toString())
        }
    }

    /**
     * Moves focus to the previous box and clears its character, so a backspace on an empty box
     * deletes the digit before it; the first box has no previous box and is ignored.
     */
    private fun focusPreviousBox(child: EditText) {
        val id = child.id
        if (id <= 0) return
        val editText = getChildAt(id - 1) as EditText
        editText.requestFocus()
        if (editText.text.length == 1) editText.text.clear()
    }

    /**
     * Empties every box without firing completion, because the watcher ignores empty text, then
     * returns focus to the first box.
     */
    fun clearAll() {
        for (i in 0 until childCount) {
            val editText = getChildAt(i) as EditText
            editText.text.clear()
            if (i == 0) {
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
            }
        }
    }

    private var completeListener: OnCompleteListener? = null

    private fun updateBackground(editText: EditText?, isFocused: Boolean) {
        if (normalBackground != null && !isFocused) {
            editText!!.background = normalBackground
        } else if (focusBackground != null && isFocused) {
            editText!!.background = focusBackground
        }
    }

    /**
     * Receives the whole code, with all boxes concatenated in order.
     */
    interface OnCompleteListener {
        fun onComplete(content: String?)
    }

    companion object {
        private fun onBackspaceOnEmpty(view: VerificationCodeInputView, child: EditText) {
            view.focusPreviousBox(child)
        }

        private fun onTextEntered(view: VerificationCodeInputView) {
            view.focusNextEmptyBox()
        }

        private fun onCodeChanged(view: VerificationCodeInputView) {
            view.dispatchCompletion()
        }
    }

    /**
     * Makes the box focusable in both touch and non-touch modes before it asks for focus.
     */
    private class FocusRunnable(private val editText: EditText) : Runnable {

        override fun run() {
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
        }
    }
}
