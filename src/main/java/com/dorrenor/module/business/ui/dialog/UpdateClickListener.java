/*
 * Update-button listener for UpdateDialog, built the same way as the close listener. A static
 * join-point descriptor is made once at class load, and each click is wrapped in an
 * UpdateClickInvoker closure passed to ViewClickAspect.checkDelay. When the closure runs,
 * invokeClickListener reads the dialog's clickListener at that moment, so a listener set after the
 * button was wired still takes effect.
 */
package com.dorrenor.module.business.ui.dialog;

import android.view.View;

import com.bralevex.library.aop.aspect.ViewClickAspect;
import org.aspectj.runtime.reflect.Factory;

class UpdateClickListener implements View.OnClickListener {

    final UpdateDialog updateDialog;

    static {
        initUpdateJoinPoints();
    }

    UpdateClickListener(UpdateDialog updateDialog){
        this.updateDialog = updateDialog;
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = Factory
                .makeJP(updateClickJoinPoint,this, this,v);
        ViewClickAspect aspect = ViewClickAspect.aspectOf();
        aspect.checkDelay(new UpdateClickInvoker(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
    }


    // Set by the static initializer above, so it must not be reset here.
    private static org.aspectj.lang.JoinPoint.StaticPart updateClickJoinPoint;

    private static void initUpdateJoinPoints(){
        Factory factory = new Factory("UpdateDialog.java",UpdateClickListener.class);
        updateClickJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1","onClick","com.dorrenor.module.business.ui.dialog.UpdateDialog$2","android.view.View","v","","void"),67);
    }

    static final void invokeClickListener(UpdateClickListener listener, View view, org.aspectj.lang.JoinPoint joinPoint){
        View.OnClickListener clickListener = listener.updateDialog.clickListener;
        // With no click listener set, an update tap does nothing. Otherwise the original view is
        // passed on unchanged.
        if(clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
