/*
 * Converts latitude and longitude pairs between three coordinate systems. bd09ToGcj02 and
 * gcj02ToBd09 apply a fixed shift and a small radial and angular perturbation in opposite
 * directions, convert removes the position-dependent GCJ-02 offset inside a bounding box, and
 * convertBack adds that offset back. Every method returns a new two-element array ordered {lat,
 * lon}, although the BD-09 methods take latitude first as well.
 */
package com.velviren.stepcounter.utils;

public class CoordinateConverter {

    public static final double X_PI = 52.35987755982988;
    public static final double PI = 3.141592653589793;

    // BD-09 to GCJ-02
    public static double[] bd09ToGcj02(double bdLat, double bdLon) {
        // Removes the fixed shift first, so the perturbation below is undone on the recentred
        // point.
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gcjLon = z * Math.cos(theta);
        double gcjLat = z * Math.sin(theta);
        return new double[]{gcjLat, gcjLon};
    }

    // GCJ-02 to BD-09
    public static double[] gcj02ToBd09(double gcjLat, double gcjLon) {
        // The forward direction perturbs radius and angle first, then adds the fixed 0.0065 and
        // 0.006 shift last.
        double z = Math.sqrt(gcjLon * gcjLon + gcjLat * gcjLat) + 0.00002 * Math.sin(gcjLat * X_PI);
        double theta = Math.atan2(gcjLat, gcjLon) + 0.000003 * Math.cos(gcjLon * X_PI);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new double[]{bdLat, bdLon};
    }

    /**
     * GCJ-02 (the map SDK's coordinates) to WGS-84, by subtracting the offset of the point; points
     * outside China carry no offset and come back unchanged. Returns {lat, lon}.
     */
    public static double[] convert(double gcjLat, double gcjLon) {
        // Points outside this box come back unchanged; for example latitude 48.85 and longitude
        // 2.35 fails gcjLon < 72.004 and returns as given.
        if (gcjLon < 72.004 || gcjLon > 137.8347 || gcjLat < 0.8293 || gcjLat > 55.8271) {
            return new double[]{gcjLat, gcjLon};
        }
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        // The offset polynomials are evaluated relative to 105 E and 35 N.
        double x = gcjLon - 105.0;
        double y = gcjLat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        double radLat = gcjLat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides the metre offset by the meridian radius of curvature a(1-ee)/magic^1.5 times
        // PI/180, giving degrees of latitude; the line below uses the parallel radius
        // a/sqrt(magic)*cos(lat) for longitude.
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{gcjLat - dLat, gcjLon - dLon};
    }

    /** WGS-84 back to GCJ-02, the inverse of {@link #convert}: adds the offset convert subtracts. Returns {lat, lon}. */
    public static double[] convertBack(double wgsLat, double wgsLon) {
        // Evaluates the offset at the WGS point itself: shifted is wgs minus offset, so 2*wgs
        // minus shifted is wgs plus offset; if convert turns latitude 30 into 29.997, the result
        // is 30.003, and points outside the box still come back unchanged.
        double[] shifted = convert(wgsLat, wgsLon);
        return new double[]{2 * wgsLat - shifted[0], 2 * wgsLon - shifted[1]};
    }
}
