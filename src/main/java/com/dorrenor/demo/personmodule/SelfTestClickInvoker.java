/*
 * Stores the listener, view and join point passed at construction. On run it hands them to
 * GotoMainClickListener.gotoMain in that order, ignores run's argument and returns null.
 */
package com.dorrenor.demo.personmodule;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class SelfTestClickInvoker extends AroundClosure {
    public SelfTestClickInvoker(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        GotoMainClickListener.gotoMain((GotoMainClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
