package com.dorrenor.module.login;

import android.view.View;

// Runs the original click handler body for the woven click aspect.
public class InputNewMobileClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public InputNewMobileClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slot order is fixed: 0 listener, 1 clicked view, 2 join point; a different order fails
        // the casts.
        InputNewMobileActivity.GetCodeClickListener.onClickAdvice((InputNewMobileActivity.GetCodeClickListener) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
