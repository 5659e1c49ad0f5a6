// Stand-in for AMap search's RouteSearch (com.amap.api search SDK, planned by the vendor's
// servers): drive planning through RoutePlanning; the result comes on the main thread.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AndroidGeocoding;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {
    public static final int DRIVING_SINGLE_DEFAULT = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    /**
     * The mode, avoid polygons and avoid road are stored but never read by the planner, so every
     * query gets the same straight legs through its via points. The SDK's planner routes by them.
     */
    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }

        /** "base" or "all"; the straight-leg planner gives the same result for both. */
        public void setExtensions(String extensions) {
        }
    }

    private final Context context;
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, no failure is ever reported here. The listener always gets CODE_SUCCESS with
     * exactly one path, and a point the geocoder cannot place only leaves its steps with an empty
     * city list.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        AndroidGeocoding.background(() -> {
            List<LatLonPoint> points = RoutePlanning.points(query.getFromAndTo().getFrom(),
                    query.getPassedByPoints(), query.getFromAndTo().getTo());
            List<DrivePath> paths = new ArrayList<>();
            paths.add(new DrivePath(RoutePlanning.steps(context, points)));
            DriveRouteResult result = new DriveRouteResult(query, paths);
            AndroidGeocoding.main(() -> {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, AndroidGeocoding.CODE_SUCCESS);
                }
            });
        });
    }
}
