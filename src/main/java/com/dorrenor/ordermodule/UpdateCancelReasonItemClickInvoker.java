/*
 * Replays an intercepted cancel-reason item click for around-advice: run ignores its args and
 * calls handleItemClick with the values saved at construction.
 */
package com.dorrenor.ordermodule;

import android.view.View;

import com.bralevex.library.log.adapter.QuickAdapter;
import com.bralevex.library.log.aspect.IntBoxer;

// Runs the original item click handler body for the woven click aspect.
public class UpdateCancelReasonItemClickInvoker extends com.bralevex.library.log.aspect.AroundClosure {
    public UpdateCancelReasonItemClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The slots must hold listener, adapter, view, boxed position and join point in that
        // order, and slot 3 is unboxed to the int position. run always returns null.
        UpdateCancelReasonActivity.ReasonItemClickListener.handleItemClick((UpdateCancelReasonActivity.ReasonItemClickListener) this.state[0], (QuickAdapter) this.state[1], (View) this.state[2], IntBoxer.intValue(this.state[3]), (org.aspectj.lang.JoinPoint) this.state[4]);
        return null;
    }
}
