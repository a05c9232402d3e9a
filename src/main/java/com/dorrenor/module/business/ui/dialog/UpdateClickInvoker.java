/*
 * Around-closure for the update button. run casts state slots 0 to 2 back to listener, view and
 * join point and calls UpdateClickListener.invokeClickListener, which forwards the click to the
 * dialog's own listener.
 */
package com.dorrenor.module.business.ui.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class UpdateClickInvoker extends AroundClosure {
    public UpdateClickInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        UpdateClickListener.invokeClickListener
                ((UpdateClickListener)this.state[0],
                        (View)this.state[1],(org.aspectj.lang.JoinPoint)this.state[2]);
        return null;
    }
}
