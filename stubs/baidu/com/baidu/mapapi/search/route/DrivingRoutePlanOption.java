// Stand-in for the Baidu map SDK search module (not served by any registry): a driving route request.
package com.baidu.mapapi.search.route;

import java.util.ArrayList;
import java.util.List;

public final class DrivingRoutePlanOption {
    public enum DrivingPolicy {
        ECAR_DIS_FIRST
    }

    public enum DrivingTrafficPolicy {
        ROUTE_PATH_AND_TRAFFIC
    }

    PlanNode from;
    PlanNode to;
    final List<PlanNode> passBy = new ArrayList<>();
    DrivingPolicy policy;
    DrivingTrafficPolicy trafficPolicy;

    public DrivingRoutePlanOption from(PlanNode node) {
        from = node;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode node) {
        to = node;
        return this;
    }

    public DrivingRoutePlanOption passBy(List<PlanNode> nodes) {
        passBy.clear();
        if (nodes != null) {
            passBy.addAll(nodes);
        }
        return this;
    }

    public DrivingRoutePlanOption policy(DrivingPolicy policy) {
        this.policy = policy;
        return this;
    }

    public DrivingRoutePlanOption trafficPolicy(DrivingTrafficPolicy policy) {
        this.trafficPolicy = policy;
        return this;
    }
}
