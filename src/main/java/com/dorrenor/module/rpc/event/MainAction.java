/*
 * Wraps one Action value, start, stop or query, in an event object; the constructor sets it and
 * getAction returns it unchanged.
 */
package com.dorrenor.module.rpc.event;

import com.meituan.robust.ChangeQuickRedirect;

public class MainAction {
    public enum Action {
        ACTION_START,
        ACTION_STOP,
        ACTION_QUERY;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public Action action;

    public MainAction(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }
}
