package com.bralevex.library.log.base;

import android.content.Context;

import com.bralevex.library.log.core.ShieldController;
import com.bralevex.library.log.core.ShieldDelegate;
import com.dalterio.sdk.safetyguard.api.SafetyGuardView;

/**
 * SafetyGuard SDK stand-in: base of the role-specific shields. Holds the guard view, its context and
 * whether a finger is on the shield; window and size events need nothing here, and a tap is not a hold.
 */
public abstract class BaseShieldDelegate implements ShieldDelegate {
    protected final SafetyGuardView guardView;
    protected final Context context;
    /**
     * No setter here: subclasses keep this flag up to date.
     */
    protected boolean touching;
    protected final ShieldController controller;

    public BaseShieldDelegate(SafetyGuardView guardView) {
        this.guardView = guardView;
        this.context = guardView.getContext();
        // Runs from this constructor, before any subclass field is initialised. An override may
        // use only guardView and context, which are set just above.
        this.controller = createController();
    }

    public abstract ShieldController createController();

    @Override
    public boolean onShieldClicked() {
        // A tap does not count as a hold.
        return false;
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    @Override
    public void onVisibilityChanged(int visibility) {
    }
}
