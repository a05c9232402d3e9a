// Stand-in for the GeTui push SDK (not served by any registry): the result of a command; the action code says which kind.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTMessage {
    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
