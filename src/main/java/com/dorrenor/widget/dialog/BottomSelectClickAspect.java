package com.dorrenor.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class BottomSelectClickAspect extends com.bralevex.library.log.y5.a {

    public BottomSelectClickAspect(Object[] state) {
        super(state);
    }

    // Runs the woven click body with the listener, view and join point held in the closure state
    @Override
    public Object a(Object[] args) {
        Object[] state = this.a_4;
        BottomSelectDialog.OnViewClickListener.onClickAroundBody((BottomSelectDialog.OnViewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
