/*
 * Wraps a captured argument array as an AspectJ closure. Its run ignores its own argument, calls
 * SelectCityClickListener.onClickBody with the stored listener, view and join point, and returns
 * null.
 */
package com.dorrenor.demo.personmodule;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class BindCardClickInvoker extends AroundClosure {
    public BindCardClickInvoker(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        SelectCityClickListener.onClickBody((SelectCityClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
