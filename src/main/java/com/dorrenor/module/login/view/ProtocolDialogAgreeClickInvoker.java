package com.dorrenor.module.login.view;

import android.view.View;

// Runs the original click handler body for the woven click aspect.
public class ProtocolDialogAgreeClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public ProtocolDialogAgreeClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slots 0 to 2 hold listener, view and join point; the args parameter is ignored.
        ProtocolDialog.AgreeClickListener.markProtocolShown((ProtocolDialog.AgreeClickListener) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
