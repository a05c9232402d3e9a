// Stand-in for the Baidu map SDK search module (not served by any registry): one driving route, as a list of steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class DrivingRouteLine {
    public static final class DrivingStep {
        private final List<LatLng> wayPoints;

        DrivingStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }

    private final List<DrivingStep> steps;
    private final int distance;
    private final int duration;

    DrivingRouteLine(List<DrivingStep> steps, int distance, int duration) {
        this.steps = steps;
        this.distance = distance;
        this.duration = duration;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
