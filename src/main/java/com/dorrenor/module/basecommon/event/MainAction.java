/*
 * Wraps one Action value that is set by the constructor and has no setter; a null action is not
 * rejected.
 */
package com.dorrenor.module.basecommon.event;

public class MainAction {

    Action action;

    public MainAction(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public enum Action {
        ACTION_START,
        ACTION_STOP,
        ACTION_QUERY
    }

}
