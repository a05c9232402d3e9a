/*
 * Provides an EditText for numbers with a decimal point that limits how many digits may follow the
 * point and how long the whole text may be. init sets the numeric input type and installs two
 * filters, decimalFilter first and then a LengthFilter. decimalFilter reads decimalDigits each
 * time it runs, so a new limit takes effect at once. Both setters rebuild the filter array with
 * the same decimalFilter and the current total length. When the view gains focus with some text,
 * the cursor is moved to the end.
 */
package com.dorrenor.widget.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class NumEditText extends EditText {

    private int decimalDigits = 2;
    /**
     * Integer.MAX_VALUE leaves length unlimited until setTotalLength is called.
     */
    private int totalLength = Integer.MAX_VALUE;

    InputFilter decimalFilter;

    public NumEditText(Context context) {
        super(context);
        init(context);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!TextUtils.isEmpty(getText().toString())) {
            // Posting delays setSelection until after the current focus change has been handled.
            post(new Runnable() {
                @Override
                public void run() {
                    setSelection(NumEditText.this.getText().toString().length());
                }
            });
        }
    }

    /**
     * 设置小数位数
     */
    public void setDecimalDigits(int decimalDigits){
        // Negative values are ignored and the old limit stays in force.
        if(decimalDigits<0)
            return;

        this.decimalDigits = decimalDigits;
        setFilters(new InputFilter[]{decimalFilter, new InputFilter.LengthFilter(totalLength)});
    }

    /**
     * 设置最大位数
     */
    public void setTotalLength(int totalLength){
        // The total must be positive and larger than the current decimalDigits, or the call is
        // ignored. The check uses decimalDigits at call time, so a later setDecimalDigits is not
        // checked against it.
        if(totalLength<=0 || totalLength<=this.decimalDigits)
            return;

        this.totalLength = totalLength;
        setFilters(new InputFilter[]{decimalFilter, new InputFilter.LengthFilter(this.totalLength)});
    }

    private void init(Context context){
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        decimalFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sourceText = source.toString();
                String destText = dest.toString();

                // An empty source means a deletion, and returning null accepts the edit as it is.
                if ("".equals(sourceText)) {
                    return null;
                }

                // The dot is escaped because split takes a regex. With dest "1." the trailing
                // empty piece is dropped, so the array has length 1 and no limit applies yet.
                String[] pointStrings = destText.split("\\.");

                if (pointStrings.length > 1 && dstart > destText.indexOf('.')) {

                    //合法的字符串计算出用户的输入是否可以
                    int pointDecimalDigits = pointStrings[1].length() + 1 - decimalDigits;
                    // Example with decimalDigits 2: dest "3.1" plus "5" gives 1+1-2=0, which is
                    // accepted; dest "3.14" plus "5" gives 2+1-2=1, so subSequence(0, max(0, 0))
                    // returns "" and the key is rejected.
                    if (pointDecimalDigits > 0) {

                        //代表不可插入,并且保留部分应插入的子字符串
                        return source.subSequence(start, Math.max(start, end - pointDecimalDigits));
                    }
                }
                return null;
            }
        };

        // Filters run in array order, so the decimal limit applies before the length cap.
        setFilters(new InputFilter[]{decimalFilter, new InputFilter.LengthFilter(totalLength)});
    }

    public NumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
}
