/*
 * AspectJ around-closure that carries a click's arguments and, when the advice proceeds, runs
 * ClickListener2's navigation with them.
 */
package com.bralevex.library.log.wallet;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ViewClickProceed extends AroundClosure {
    public ViewClickProceed(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The indexes into state must match the order in which ClickListener2.onClick builds the
        // array.
        ClickListener2.navigateToDetail((ClickListener2)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
