// Stand-in for AMap search's RouteSearchV2 (com.amap.api search SDK, planned by the vendor's
// servers): drive planning through RoutePlanning; the result comes on the main thread.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AndroidGeocoding;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearchV2 {
    public enum DrivingStrategy {
        DEFAULT
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResultV2 result, int errorCode);

        void onDriveRouteSearched(DriveRouteResultV2 result, int errorCode);

        void onWalkRouteSearched(WalkRouteResultV2 result, int errorCode);

        void onRideRouteSearched(RideRouteResultV2 result, int errorCode);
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
     * The strategy, show fields, avoid polygons and avoid road are stored but never read by the
     * planner, so every query gets the same straight legs through its via points. The SDK plans
     * and fills its results by them.
     */
    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final DrivingStrategy strategy;
        private int showFields;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, DrivingStrategy strategy, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.strategy = strategy;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public DrivingStrategy getDrivingStrategy() {
            return strategy;
        }

        public void setShowFields(int showFields) {
            this.showFields = showFields;
        }

        public int getShowFields() {
            return showFields;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    private final Context context;
    private OnRouteSearchListener listener;

    public RouteSearchV2(Context context) {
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
            List<DrivePathV2> paths = new ArrayList<>();
            paths.add(new DrivePathV2(RoutePlanning.steps(context, points)));
            DriveRouteResultV2 result = new DriveRouteResultV2(query, paths);
            AndroidGeocoding.main(() -> {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, AndroidGeocoding.CODE_SUCCESS);
                }
            });
        });
    }
}
