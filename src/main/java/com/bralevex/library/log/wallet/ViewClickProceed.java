package com.bralevex.library.log.wallet;

import android.view.View;

import com.bralevex.library.log.closure.JoinPointClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Closure that runs the real click body when the click aspect lets it proceed.
 */
public class ViewClickProceed extends JoinPointClosure {
    public ViewClickProceed(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        // Argument order must match the array built in ClickListener2.onClick: listener, view,
        // join point.
        ClickListener2.navigateToDetail((ClickListener2)this.args[0], (View)this.args[1], (JoinPoint)this.args[2]);
        return null;
    }
}
