// Part of the AMap route search stand-ins (com.amap.api search SDK, planned by the vendor's
// servers): a drive is planned as straight legs from the start through the given via points to the
// end. Each leg's length is the great-circle distance and its time that length at an assumed
// average of 40 km/h. A leg is cut at its middle into two steps; each half lies in the city and
// district of the point it touches, which come from Android's Geocoder by name and get their area
// codes from the region data the app ships (RegionCodes).
package com.amap.api.services.route;

import android.content.Context;
import android.location.Address;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AndroidGeocoding;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.RegionCodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class RoutePlanning {
    /** Assumed average driving speed, metres per second (40 km/h). */
    static final float AVERAGE_SPEED_MPS = 40f / 3.6f;

    private RoutePlanning() {
    }

    static List<LatLonPoint> points(LatLonPoint from, List<LatLonPoint> via, LatLonPoint to) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(from);
        if (via != null) {
            points.addAll(via);
        }
        points.add(to);
        return points;
    }

    /** Two steps per leg between consecutive points; runs off the main thread (it asks the geocoder). */
    static List<DriveStep> steps(Context context, List<LatLonPoint> points) {
        List<DriveStep> steps = new ArrayList<>();
        List<RouteSearchCity> from = cities(context, points.get(0));
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1);
            LatLonPoint b = points.get(i);
            LatLonPoint middle = new LatLonPoint((a.getLatitude() + b.getLatitude()) / 2,
                    (a.getLongitude() + b.getLongitude()) / 2);
            List<RouteSearchCity> to = cities(context, b);
            steps.add(step(a, middle, from));
            steps.add(step(middle, b, to));
            from = to;
        }
        return steps;
    }

    private static DriveStep step(LatLonPoint a, LatLonPoint b, List<RouteSearchCity> cities) {
        float distance = AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
        List<LatLonPoint> line = new ArrayList<>();
        line.add(a.copy());
        line.add(b.copy());
        return new DriveStep(line, distance, distance / AVERAGE_SPEED_MPS, cities);
    }

    private static List<RouteSearchCity> cities(Context context, LatLonPoint point) {
        List<Address> found = AndroidGeocoding.at(context, point.getLatitude(), point.getLongitude(), 1);
        if (found == null || found.isEmpty()) {
            return Collections.emptyList();
        }
        Address address = found.get(0);
        String city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
        if (city == null) {
            return Collections.emptyList();
        }
        String district = address.getSubLocality() != null ? address.getSubLocality() : city;
        String[] region = RegionCodes.find(context, address.getAdminArea(), city, district);
        List<District> districts = new ArrayList<>();
        districts.add(new District(district, region[3]));
        List<RouteSearchCity> cities = new ArrayList<>();
        cities.add(new RouteSearchCity(city, region[1], districts));
        return cities;
    }

    static float distance(List<DriveStep> steps) {
        float total = 0;
        for (DriveStep step : steps) {
            total += step.getDistance();
        }
        return total;
    }

    static long duration(List<DriveStep> steps) {
        float total = 0;
        for (DriveStep step : steps) {
            total += step.getDuration();
        }
        return Math.round(total);
    }
}
