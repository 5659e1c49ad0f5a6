// Stand-in for AMap search's DriveStep (com.amap.api search SDK): one leg of a planned drive.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> polyline;
    private final float distance;
    private final float duration;
    private final List<RouteSearchCity> routeSearchCityList;

    DriveStep(List<LatLonPoint> polyline, float distance, float duration, List<RouteSearchCity> cities) {
        this.polyline = polyline;
        this.distance = distance;
        this.duration = duration;
        this.routeSearchCityList = cities;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public List<RouteSearchCity> getRouteSearchCityList() {
        return routeSearchCityList;
    }
}
