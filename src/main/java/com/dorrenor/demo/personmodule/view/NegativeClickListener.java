/*
 * Closes its WithdrawDialog on click, routing the click through ViewClickAspect instead of
 * dismissing the dialog directly.
 */
package com.dorrenor.demo.personmodule.view;

import android.view.View;

import com.bralevex.library.aop.aspect.ViewClickAspect;
import org.aspectj.runtime.reflect.Factory;

class NegativeClickListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart clickPointcut;
    final WithdrawDialog dialog;
    NegativeClickListener(WithdrawDialog dialog){
        this.dialog = dialog;
    }
    /**
     * Builds the static join point that describes the execution of onClick. The static block below
     * calls it at class load, so clickPointcut is set before any click arrives.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("WithdrawDialog.java", NegativeClickListener.class);
        clickPointcut=factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dorrenor.demo.personmodule.view.WithdrawDialog$1", "android.view.View", "v", "", "void"), 46);
    }


    // The dismiss runs through the click aspect, which can drop repeated clicks
    @Override
    public void onClick(View view) {
        // The state array order (listener, view, join point) must match the slots that
        // NegativeClickInvoker.run reads.
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
        ViewClickAspect aspectOf = ViewClickAspect.aspectOf();
        Object[] objArr = {this, view, joinPoint};
        aspectOf.checkDelay(new NegativeClickInvoker(objArr).linkClosureAndJoinPoint(69648));
    }


    /**
     * Body of the click that the closure runs; the view and join point are not used.
     */
    static final void dismissOnClick(NegativeClickListener listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    static {
        initJoinPoints();
    }
}
