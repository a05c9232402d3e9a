package com.bralevex.library.log.core;

import android.view.View;

/**
 * SafetyGuard SDK stand-in: the role-specific shield inside a SafetyGuardView, which forwards its
 * view events here.
 */
public interface ShieldDelegate {

    View getShield();

    /** 1 = docked at the left border, 2 = at the right. */
    int getStickyBorderSide();

    void setSide(int side);

    /**
     * True while a finger is on the shield.
     */
    boolean isTouching();

    void setHintVisible(boolean visible);

    /** A tap on the shield; true when it counts as a hold. */
    boolean onShieldClicked();

    void onDragStarted();

    void onDragFinished();

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onSizeChanged(int w, int h, int oldw, int oldh);

    void onVisibilityChanged(int visibility);
}
