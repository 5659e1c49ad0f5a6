// Stand-in for AMap search's DrivePath (com.amap.api search SDK): a planned drive, metres and seconds.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private final List<DriveStep> steps;

    DrivePath(List<DriveStep> steps) {
        this.steps = steps;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    public float getDistance() {
        return RoutePlanning.distance(steps);
    }

    public long getDuration() {
        return RoutePlanning.duration(steps);
    }
}
