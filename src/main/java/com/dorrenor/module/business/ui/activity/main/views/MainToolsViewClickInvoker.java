/*
 * Closure that forwards a tool click to ToolClickListener.onToolClicked. It rebuilds the five
 * arguments from the stored state in a fixed order: listener, adapter, view, position and join
 * point.
 */
package com.dorrenor.module.business.ui.activity.main.views;

import android.view.View;

import com.bralevex.library.log.adapter.QuickAdapter;
import com.bralevex.library.log.closure.BaseAspectInvoker;
import com.bralevex.library.log.closure.IntBoxer;

/**
 * ToolClickListener的invoker
 */
public class MainToolsViewClickInvoker extends BaseAspectInvoker {
    public MainToolsViewClickInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        // Slot 3 holds the position as an Object, so IntBoxer turns it back into the int the call
        // expects.
        ToolClickListener.onToolClicked((ToolClickListener) this.state[0],
                (QuickAdapter) this.state[1],
                (View) this.state[2], IntBoxer.intValue(this.state[3]),(org.aspectj.lang.JoinPoint) this.state[4]);
        return null;
    }
}
