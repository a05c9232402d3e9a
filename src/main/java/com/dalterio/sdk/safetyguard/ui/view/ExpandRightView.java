/*
 * Right-side variant that supplies its own layout and text view id and pads the text 39dp on the
 * left and 22dp on the right. It builds horizontal scale animations that grow or shrink around a
 * point 17% across its own width, with durations read from integer resources.
 */
package com.dalterio.sdk.safetyguard.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.dalterio.sdk.safetyguard.R;

import com.bralevex.library.log.util.DensityUtils;

public class ExpandRightView extends BaseExpandTextView {

    public ExpandRightView(Context context) {
        this(context, null);
    }

    public ExpandRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getTextViewResourceId() {
        return R.id.sg_oc_safety_guard_rt_text;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.sg_oc_shield_title_rt_layout;
    }

    @Override
    public Animation getExpandAnimation() {
        // X scales from 0 to 1 with Y fixed, pivoting at 0.17 of the width and half the height; on
        // a 300px-wide view the pivot sits at 51px, so while expanding the text sweeps 51px
        // leftward and 249px rightward.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.0f, 1f, // Start and end values for the X axis scaling
                1f, 1f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.17f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(getResources().
                getInteger(R.integer.sg_animation_expand_text_time));
        return scaleAnimation;
    }

    @Override
    public Animation getCollapseAnimation() {
        // Mirror of the expand animation, going from 1 to 0 in X about the same pivot, so it
        // shrinks back to the point it grew from.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 0.0f, // Start and end values for the X axis scaling
                1f, 1f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.17f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(getResources().
                getInteger(R.integer.sg_animation_collapse_text_time));
        return scaleAnimation;
    }

    @Override
    public void applyPadding() {
        // Padding is skipped when the text view id was not found in the inflated layout.
        if (textView != null) {
            textView.setPadding(DensityUtils.dp2px(getContext(), 39f), 0,
                    DensityUtils.dp2px(getContext(), 22f), 0);
        }
    }
}
