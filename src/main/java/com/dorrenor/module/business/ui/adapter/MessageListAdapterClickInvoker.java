/*
 * Closure whose run passes the stored listener, view and join point to
 * SystemMessageClickListener.handleClick and yields null. The caller must fill the array in
 * exactly that order, or the casts fail.
 */
package com.dorrenor.module.business.ui.adapter;

import android.view.View;

import com.bralevex.library.log.closure.BaseAspectInvoker;

public class MessageListAdapterClickInvoker extends BaseAspectInvoker {

    public MessageListAdapterClickInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        SystemMessageClickListener.handleClick(
                (SystemMessageClickListener) this.state[0],
                (View) this.state[1],
                (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
