package com.dorrenor.widget.image.preview.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class PreviewViewAspect extends com.bralevex.library.log.y5.a {

    public PreviewViewAspect(Object[] state) {
        super(state);
    }

    // Runs the woven click body with the listener, view and join point held in the closure state
    @Override
    public Object a(Object[] args) {
        Object[] state = this.a_4;
        PreviewViewActivity.OnViewClickListener.onClickAroundBody((PreviewViewActivity.OnViewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
