// Stand-in for the AMap search SDK's Path: one route as its length, travel time and steps.
package com.amap.api.services.route;

import java.util.List;

public class Path<S extends RouteStep> {

    float distance;
    long duration;
    List<S> steps;

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    public List<S> getSteps() {
        return steps;
    }
}
