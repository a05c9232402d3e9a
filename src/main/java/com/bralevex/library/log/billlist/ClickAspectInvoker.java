/*
 * Replays an intercepted bill-list item click. The constructor hands the captured arguments to the
 * base invoker, and invoke ignores its own parameter and forwards the stored ones to the click
 * handler.
 */
package com.bralevex.library.log.billlist;

import android.view.View;

import com.bralevex.library.log.billlist.BillListClickAspect.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralevex.library.log.aspect.BaseAspectInvoker;
import com.bralevex.library.log.aspect.IntBoxer;

import org.aspectj.lang.JoinPoint;

public class ClickAspectInvoker extends BaseAspectInvoker {

    public ClickAspectInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object invoke(Object[] arguments) {
        // The stored order is listener, adapter, view, boxed position and join point; the position
        // is unboxed through IntBoxer, and invoke returns null whatever the handler does.
        BillListClickAspect.OnItemClickListener.handleItemClick(
                (OnItemClickListener) this.callArgs[0],
                (BaseQuickAdapter) this.callArgs[1],
                (View) this.callArgs[2],
                IntBoxer.unbox(this.callArgs[3]),
                (JoinPoint) this.callArgs[4]
        );
        return null;
    }
}
