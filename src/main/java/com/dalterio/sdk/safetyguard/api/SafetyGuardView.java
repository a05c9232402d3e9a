/*
 * Floating guard widget that hands its shield content and behavior to a ShieldDelegate, chosen at
 * construction from the manager's role. Window attach and detach, size and visibility changes and
 * drag status are forwarded to that delegate. FloatDragLayout reads the shield, the sticky side
 * and the touch state through this view to drive dragging. Clicks reach the optional
 * SceneEventListener as a tap, plus a hold when the delegate reports one.
 */
package com.dalterio.sdk.safetyguard.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dalterio.sdk.safetyguard.ui.driver.DriverShieldDelegate;
import com.bralevex.library.log.core.SafetyGuardManager;
import com.bralevex.library.log.core.ShieldDelegate;
import com.bralevex.library.log.core.ShieldHost;
import com.bralevex.library.log.passenger.PassengerShieldDelegate;

public class SafetyGuardView extends FrameLayout implements View.OnClickListener, ShieldHost {

    private ShieldDelegate viewDelegate;

    private ParametersCallback parametersCallback;

    private SceneEventListener sceneEventListener;

    /**
     * If guard is in dragging status.
     */
    private boolean dragging;


    public SafetyGuardView(Context context) {
        super(context);
        initDelegate();
    }

    public SafetyGuardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate();
    }

    public SafetyGuardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDelegate();
    }

    /**
     * Runs in every constructor, so the manager's role must already be 0 or 1 when the view is
     * created, or construction throws.
     */
    private void initDelegate() {
        // Role 0 uses the passenger shield, role 1 the driver shield.
        if (SafetyGuardManager.getInstance().getRole() == 0)
            viewDelegate = new PassengerShieldDelegate(this);
        else if (SafetyGuardManager.getInstance().getRole() == 1)
            viewDelegate = new DriverShieldDelegate(this);
        else
            throw new IllegalStateException("Role is wrong!");
    }

    public void setHintVisible(boolean visible) {
        viewDelegate.setHintVisible(visible);
    }

    public ParametersCallback getParametersCallback() {
        return parametersCallback;
    }

    public SceneEventListener getSceneEventListener() {
        return sceneEventListener;
    }

    public View getShield() {
        return viewDelegate.getShield();
    }

    public int getStickyBorderSide() {
        return viewDelegate.getStickyBorderSide();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        viewDelegate.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        // onGuardTap fires on every click, and onGuardHold fires as well only when the delegate's
        // onShieldClicked returns true. Without a listener, both are skipped.
        if (null != sceneEventListener)
            sceneEventListener.onGuardTap();

        if (viewDelegate.onShieldClicked())
            if (null != sceneEventListener)
                sceneEventListener.onGuardHold();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        viewDelegate.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewDelegate.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        viewDelegate.onVisibilityChanged(visibility);
    }

    /**
     * Order matters: the hint is the opposite of the flag, onDragFinished runs only on a
     * true-to-false change, and onDragStarted runs on every true call, including repeated ones.
     */
    protected void setDraggingStatus(boolean status) {
        setHintVisible(!status);

        if(dragging && !status)
            viewDelegate.onDragFinished();

        dragging = status;

        if (status)
            viewDelegate.onDragStarted();
    }

    public void setParametersCallback(ParametersCallback parametersCallback) {
        // Null is ignored, so an existing callback cannot be cleared here.
        if (null == parametersCallback)
            return;

        this.parametersCallback = parametersCallback;
    }

    public void setSceneEventListener(SceneEventListener sceneEventListener) {
        // Unlike the parameters callback, null is stored here, which turns tap and hold events
        // off.
        this.sceneEventListener = sceneEventListener;
    }

    /**
     * Check if guard view is pressed.
     *
     * @return true if pressed, otherwise false.
     */
    public boolean isTouching() {
        return viewDelegate.isTouching();
    }

    public void setSide(int side) {
        viewDelegate.setSide(side);
    }
}
