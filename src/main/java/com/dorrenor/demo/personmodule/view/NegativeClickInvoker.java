/*
 * Holds the NegativeClickListener, view and join point built in onClick. Its run calls
 * dismissOnClick with them, ignoring its own argument, and returns null.
 */
package com.dorrenor.demo.personmodule.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class NegativeClickInvoker extends AroundClosure {
    public NegativeClickInvoker(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        NegativeClickListener.dismissOnClick((NegativeClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
