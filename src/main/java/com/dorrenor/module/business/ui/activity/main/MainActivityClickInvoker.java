/*
 * Closure that replays a click on AuditStatusClickListener. run casts state slots 0 to 2 back to
 * listener, view and join point, calls invokeSetUserAuditStatus and returns null. The caller must
 * build the constructor array in that order.
 */
package com.dorrenor.module.business.ui.activity.main;

import android.view.View;

import com.bralevex.library.log.closure.BaseAspectInvoker;

/**
 * SetUserAuditStatus的方法调用器
 */
public class MainActivityClickInvoker extends BaseAspectInvoker {

    public MainActivityClickInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        AuditStatusClickListener.invokeSetUserAuditStatus((AuditStatusClickListener)this.state[0],(View)this.state[1],
                (org.aspectj.lang.JoinPoint)this.state[2]);
        return null;
    }
}
