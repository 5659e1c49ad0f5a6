// Stand-in for AMap search's DriveRouteResultV2 (com.amap.api search SDK): the planned drives.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveRouteResultV2 {
    private final RouteSearchV2.DriveRouteQuery driveQuery;
    private final List<DrivePathV2> paths;

    DriveRouteResultV2(RouteSearchV2.DriveRouteQuery driveQuery, List<DrivePathV2> paths) {
        this.driveQuery = driveQuery;
        this.paths = paths;
    }

    public RouteSearchV2.DriveRouteQuery getDriveQuery() {
        return driveQuery;
    }

    public List<DrivePathV2> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return driveQuery.getFromAndTo().getFrom();
    }

    public LatLonPoint getTargetPos() {
        return driveQuery.getFromAndTo().getTo();
    }
}
