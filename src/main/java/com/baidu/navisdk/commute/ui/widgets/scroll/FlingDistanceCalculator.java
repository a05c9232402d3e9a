/*
 * Inverts the fling deceleration curve used by the platform OverScroller: given a distance in
 * pixels, it returns the starting velocity that makes a fling stop there, and CommuteScrollView
 * uses this to fling onto a snap offset. The constructor sets the static physicalCoeff from screen
 * density, so each new instance changes it for all instances.
 */
package com.baidu.navisdk.commute.ui.widgets.scroll;

import android.content.Context;
import android.view.ViewConfiguration;

public class FlingDistanceCalculator {

    private static final float INFLEXION = 0.35f;
    private static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    private static float sScrollFriction = ViewConfiguration.getScrollFriction();

    private int maxFlingVelocity;
    private int minFlingVelocity;

    private int touchSlop;
    private static float physicalCoeff;

    public FlingDistanceCalculator(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context)
                .getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context)
                .getScaledMinimumFlingVelocity();
        final float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        physicalCoeff = ppi * 386.0878f * 0.84f;
    }

    /**
     * (DECELERATION_RATE - 1) / DECELERATION_RATE is positive because the rate is above 1.
     */
    private double computeDeceleration(double distance) {
        return (DECELERATION_RATE - 1.0) * Math.log(distance / (sScrollFriction * physicalCoeff)) / DECELERATION_RATE;
    }

    // Returns the fling velocity needed to travel the given distance.
    public int computeFlingDistance(double distance) {
        // Distance 0 gives log 0, then exp of negative infinity, which is 0, so the result is 0. A
        // negative distance gives NaN, which the int cast also turns into 0.
        return Math.abs((int) (Math.exp(computeDeceleration(distance)) * sScrollFriction * physicalCoeff / INFLEXION));
    }
}
