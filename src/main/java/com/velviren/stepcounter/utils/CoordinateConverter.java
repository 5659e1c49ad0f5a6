package com.velviren.stepcounter.utils;

public class CoordinateConverter {

    /**
     * PI * 3000 / 180, i.e. 3.141592653589793 * 16.667 ≈ 52.35988.
     */
    public static final double X_PI = 52.35987755982988;
    public static final double PI = 3.141592653589793;

    // BD-09 to GCJ-02
    public static double[] bd09ToGcj02(double bdLat, double bdLon) {
        // The 0.0065 longitude and 0.006 latitude offsets are removed here before the polar step.
        // gcj02ToBd09 adds them back after it, so the two methods are approximate inverses.
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gcjLon = z * Math.cos(theta);
        double gcjLat = z * Math.sin(theta);
        // Returns latitude first, then longitude, matching the argument order.
        return new double[]{gcjLat, gcjLon};
    }

    // GCJ-02 to BD-09
    public static double[] gcj02ToBd09(double gcjLat, double gcjLon) {
        double z = Math.sqrt(gcjLon * gcjLon + gcjLat * gcjLat) + 0.00002 * Math.sin(gcjLat * X_PI);
        double theta = Math.atan2(gcjLat, gcjLon) + 0.000003 * Math.cos(gcjLon * X_PI);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new double[]{bdLat, bdLon};
    }
}
