/*
 * Lets around-advice resume an intercepted order list item click by replaying
 * navigateToOrderDetail with the five values saved in state.
 */
package com.dorrenor.ordermodule;

import android.view.View;

import com.bralevex.library.log.adapter.QuickAdapter;
import com.bralevex.library.log.aspect.IntBoxer;

// Runs the original item click handler body for the woven click aspect.
public class OrderListItemClickInvoker extends com.bralevex.library.log.aspect.AroundClosure {
    public OrderListItemClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order is fixed as listener, adapter, view, boxed position and join point, and
        // IntBoxer.intValue turns slot 3 back into the int position. Any other layout fails the
        // casts.
        OrderListActivity.OrderItemClickListener.navigateToOrderDetail((OrderListActivity.OrderItemClickListener) this.state[0], (QuickAdapter) this.state[1], (View) this.state[2], IntBoxer.intValue(this.state[3]), (org.aspectj.lang.JoinPoint) this.state[4]);
        return null;
    }
}
