package com.dorrenor.module.login;

import android.view.View;

// Runs the original click handler body for the woven click aspect.
public class LoginPermissionConfirmClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public LoginPermissionConfirmClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State must hold listener, view and join point in slots 0 to 2, or the casts throw.
        LoginPermissionActivity.ConfirmClickListener.requestPermissions((LoginPermissionActivity.ConfirmClickListener) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
