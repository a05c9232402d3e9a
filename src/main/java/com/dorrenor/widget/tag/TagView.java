/*
 * Draws a pill-shaped label: a LinearLayout with one centred TextView child over a rounded,
 * stroked GradientDrawable background. Field defaults are turned from dp or sp into pixels when
 * the fields are initialised, after the LinearLayout constructor has set the context that
 * getContext() reads. Every constructor then calls initAttributes. It lets XML attributes override
 * those defaults, then builds the background, the padding and the child text view in that order.
 * setTagPadding and setTagText return this, so calls can be chained.
 */
package com.dorrenor.widget.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenor.widget.R;
import com.bralevex.library.log.util.DensityUtils;

public class TagView extends LinearLayout {
    TextView textView;

    /**
     * Widths, radius and padding are kept as pixel floats; they are cast to int only where they
     * are applied.
     */
    float strokeWidth = DensityUtils.dp2px(getContext(),0.5f);
    int strokeColor = Color.GRAY;
    float radius = DensityUtils.dp2px(getContext(),10);

    GradientDrawable background;

    int tagColor = Color.WHITE;

    float paddingLeft = DensityUtils.dp2px(getContext(),15f);
    float paddingTop = DensityUtils.dp2px(getContext(),5f);

    String text = "";
    float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getContext().getResources().getDisplayMetrics());
    int textColor = Color.BLACK;

    public TagView(Context context) {
        super(context);
        initAttributes(context,null);
    }

    /**
     * attrs is null for code-created views, so the field defaults are used unchanged and only the
     * building steps below run.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if(attrs!=null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView);
            strokeWidth = typedArray.getDimension(R.styleable.TagView_tag_stroke_width, strokeWidth);
            strokeColor = typedArray.getColor(R.styleable.TagView_tag_stroke_color, strokeColor);
            radius = typedArray.getDimension(R.styleable.TagView_tag_radius, radius);
            tagColor = typedArray.getColor(R.styleable.TagView_tag_color, tagColor);
            paddingLeft = typedArray.getDimension(R.styleable.TagView_tag_padding_left, paddingLeft);
            paddingTop = typedArray.getDimension(R.styleable.TagView_tag_padding_top, paddingTop);
            // getString takes no default, so when tag_text is not set the field becomes null
            // instead of keeping its empty-string default.
            text = typedArray.getString(R.styleable.TagView_tag_text);
            textSize = typedArray.getDimension(R.styleable.TagView_tag_text_size, textSize);
            textColor = typedArray.getColor(R.styleable.TagView_tag_text_color, textColor);
            // The TypedArray goes back to the pool here and must not be read after this line.
            typedArray.recycle();
        }

        background = new GradientDrawable();
        // The (int) cast drops the fraction, so a stroke width under 1 px becomes 0.
        background.setStroke((int) strokeWidth, strokeColor);
        background.setCornerRadius(radius);
        background.setColor(tagColor);
        background.setShape(GradientDrawable.RECTANGLE);
        setBackgroundDrawable(background);

        // The left value is used for both left and right, and the top value for both top and
        // bottom.
        setTagPadding(paddingLeft, paddingTop);

        textView = new TextView(getContext());
        // Turning off font padding stops the TextView from adding extra space above and below, so
        // the tag's height comes mostly from paddingTop.
        textView.setIncludeFontPadding(false);
        textView.setText(text);
        // textSize is already in pixels, because getDimension returns pixels and the default was
        // converted from sp, so PX keeps it from being scaled twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        addView(textView);
        setGravity(Gravity.CENTER);
    }

    /**
     * Reads the live TextView rather than the text field, so the result follows setTagText.
     */
    public String getText(){
        return textView.getText().toString();
    }

    public TextView getTextView(){
        return textView;
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    /**
     * 设置内边距
     */
    public TagView setTagPadding(float leftPadding,float topPadding){
        // Fractional pixels are truncated, e.g. 15.75f gives 15.
        this.setPadding((int)leftPadding,(int)topPadding,(int)leftPadding,(int)topPadding);
        return this;
    }

    /**
     * 设置文字
     */
    public TagView setTagText(CharSequence text){
        textView.setText(text);
        return this;
    }
}
