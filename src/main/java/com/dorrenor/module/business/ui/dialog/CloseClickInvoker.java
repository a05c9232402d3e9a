/*
 * AspectJ around-closure for the close button. run rebuilds the listener, view and join point from
 * state and calls CloseClickListener.dismissOnClose, so the dialog is dismissed only when the
 * closure runs.
 */
package com.dorrenor.module.business.ui.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * 关闭按钮
 */
public class CloseClickInvoker extends AroundClosure {
    public CloseClickInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        CloseClickListener.dismissOnClose
                ((CloseClickListener)this.state[0],
                        (View)this.state[1],(org.aspectj.lang.JoinPoint)this.state[2]);
        return null;
    }

}
