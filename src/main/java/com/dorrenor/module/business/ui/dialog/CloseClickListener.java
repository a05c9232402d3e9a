/*
 * Close-button listener for UpdateDialog that routes each click through ViewClickAspect instead of
 * acting directly. A static join-point descriptor is built once, when the class loads. Each click
 * combines that descriptor, the listener and the view into a join point, wraps them in a
 * CloseClickInvoker closure and hands the closure to the aspect's checkDelay. The dismissal itself
 * lives in dismissOnClose, which is reached only through the closure's run.
 */
package com.dorrenor.module.business.ui.dialog;

import android.view.View;

import com.bralevex.library.aop.aspect.ViewClickAspect;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {

    final UpdateDialog updateDialog;


    static {
       initCloseJoinPoints();
    }

    CloseClickListener(UpdateDialog updateDialog){
        this.updateDialog = updateDialog;
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = Factory
                .makeJP(closeClickJoinPoint,this, this,v);
        ViewClickAspect aspect = ViewClickAspect.aspectOf();
        aspect.checkDelay(new CloseClickInvoker(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
    }

    // Set by the static initializer above, so it must not be reset here.
    private static org.aspectj.lang.JoinPoint.StaticPart closeClickJoinPoint;

    private static void initCloseJoinPoints(){
        Factory factory = new Factory("UpdateDialog.java",CloseClickListener.class);
        closeClickJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1","onClick","com.dorrenor.module.business.ui.dialog.UpdateDialog$1","android.view.View","v","","void"),61);
    }

    static final void dismissOnClose(CloseClickListener listener,View view,org.aspectj.lang.JoinPoint joinPoint){
        listener.updateDialog.dismiss();
    }

}
