// Stand-in for the Baidu navigation SDK (not served by any registry): the traffic condition of one route section.
package com.baidu.navisdk.adapter.struct;

public class BNRoadCondition {
    private final int index;
    private final int type;

    public BNRoadCondition(int index, int type) {
        this.index = index;
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }
}
