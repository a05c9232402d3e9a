package com.dorrenor.module.basecommon.event;

/**
 * Posted after a driving route is planned: its length, its duration and the text shown for them
 * (e.g. "剩余3.2公里12分钟").
 */
public class MapRouteInfoEvent {
    private final int distance;
    private final int duration;
    private final String text;

    /**
     * @param distance route length in metres
     * @param duration route duration in seconds
     * @param text     the remaining distance and time as shown to the driver
     */
    public MapRouteInfoEvent(int distance, int duration, String text) {
        this.distance = distance;
        this.duration = duration;
        this.text = text;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public String getText() {
        return text;
    }
}
