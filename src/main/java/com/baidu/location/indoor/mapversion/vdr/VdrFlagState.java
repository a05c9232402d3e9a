/*
 * Holds one shared int of bit flags, which setFlags replaces whole and hasFlag tests.
 */
package com.baidu.location.indoor.mapversion.vdr;

public class VdrFlagState {
    private int flags = 0;

    private static class InstanceHolder {
        private static VdrFlagState instance = new VdrFlagState();
    }

    VdrFlagState() {
    }

    public static VdrFlagState getInstance() {
        return VdrFlagState.InstanceHolder.instance;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * True only when every bit of flag is set: with flags 5, hasFlag(4) is true and hasFlag(6) is
     * false.
     */
    public boolean hasFlag(int flag) {
        return (this.flags & flag) == flag;
    }
}
