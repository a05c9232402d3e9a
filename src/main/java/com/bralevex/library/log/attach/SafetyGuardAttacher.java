package com.bralevex.library.log.attach;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalterio.sdk.safetyguard.api.FloatDragLayout;
import com.dalterio.sdk.safetyguard.ui.driver.DriverSafetyGuardView;

/**
 * SafetyGuard SDK stand-in: floats the driver safety shield over an activity's content, in a
 * FloatDragLayout so it can be dragged to either border (safetyguard ActivityTracker).
 */
public final class SafetyGuardAttacher {
    private static final SafetyGuardAttacher INSTANCE = new SafetyGuardAttacher();

    private SafetyGuardAttacher() {
    }

    public static SafetyGuardAttacher getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        // On the decor view, not android.R.id.content: the activity's setContentView, which runs after
        // onActivityCreated, empties the content view.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FloatDragLayout dragLayout = new FloatDragLayout(activity);
        // Gravity.LEFT starts the shield at the left border of the drag layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
        dragLayout.attachGuardView(new DriverSafetyGuardView(activity), params);
        // The drag layout fills the whole decor view so the shield can be dragged anywhere in the
        // window.
        decor.addView(dragLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
