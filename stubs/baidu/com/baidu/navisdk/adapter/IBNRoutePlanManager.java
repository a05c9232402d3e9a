// Stand-in for the Baidu navigation SDK (not served by any registry): route planning before guidance.
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public interface IBNRoutePlanManager {
    /** Reports through handler messages: 1000 planning started, 1002 planned, 8000 ready to guide, 1003 failed. */
    void routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler);
}
