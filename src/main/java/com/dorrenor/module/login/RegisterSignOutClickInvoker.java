package com.dorrenor.module.login;

import android.view.View;

// Runs the original click handler body for the woven click aspect.
public class RegisterSignOutClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public RegisterSignOutClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slots 0 to 2 hold listener, view and join point; the args parameter is ignored.
        RegisterActivity.SignOutClickListener.onClickBody((RegisterActivity.SignOutClickListener) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
