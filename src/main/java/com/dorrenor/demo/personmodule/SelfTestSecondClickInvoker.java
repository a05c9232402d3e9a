/*
 * AspectJ closure that replays a captured click: run casts state slots 0 to 2 to
 * RecheckClickListener, View and JoinPoint, calls RecheckClickListener.recheck with them and
 * returns null.
 */
package com.dorrenor.demo.personmodule;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class SelfTestSecondClickInvoker extends AroundClosure {
    public SelfTestSecondClickInvoker(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        RecheckClickListener.recheck((RecheckClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
