// Stand-in for AMap search's DrivePathV2 (com.amap.api search SDK): a planned drive, metres and seconds.
package com.amap.api.services.route;

import java.util.List;

public class DrivePathV2 {
    private final List<DriveStep> steps;

    DrivePathV2(List<DriveStep> steps) {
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
