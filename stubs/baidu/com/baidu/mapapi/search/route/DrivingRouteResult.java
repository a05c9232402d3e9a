// Stand-in for the Baidu map SDK search module (not served by any registry): the answer to a driving route request.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public final class DrivingRouteResult extends SearchResult {
    private final List<DrivingRouteLine> routeLines = new ArrayList<>();

    DrivingRouteResult() {
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
