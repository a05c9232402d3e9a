/*
 * Closure for an adapter item click. Its run ignores its argument and passes the captured
 * delegate, adapter, view, position and join point to ItemClickDelegate.dispatchItemClick, then
 * returns null. Slot 3 holds the position as an object, which Conversions.intValue unboxes.
 */
package com.dorrenor.demo.personmodule.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CertificateClickInvoker extends AroundClosure {
    public CertificateClickInvoker(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        ItemClickDelegate.dispatchItemClick((ItemClickDelegate) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
