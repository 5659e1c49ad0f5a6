// Stand-in for AMap's GeoFence (com.amap.api location SDK): a round fence kept by the
// GeoFenceClient stand-in, with the user's last known status towards it.
package com.amap.api.fence;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.DPoint;

public class GeoFence {
    public static final int TYPE_ROUND = 0;

    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_IN = 1;
    public static final int STATUS_OUT = 2;
    public static final int STATUS_STAYED = 3;

    public static final String BUNDLE_KEY_FENCEID = "fenceid";
    public static final String BUNDLE_KEY_CUSTOMID = "customId";
    public static final String BUNDLE_KEY_FENCESTATUS = "event";
    public static final String BUNDLE_KEY_LOCERRORCODE = "location_errorcode";
    public static final String BUNDLE_KEY_FENCE = "fence";

    private String fenceId;
    private String customId;
    private DPoint center;
    private float radius;
    private int status = STATUS_UNKNOWN;
    private AMapLocation currentLocation;
    private long enterTime;

    /** This stand-in keeps round fences only. */
    public int getType() {
        // Fixed at TYPE_ROUND, unlike AMap's GeoFence, which returns the type the fence was added
        // with, such as polygon, POI or district.
        return TYPE_ROUND;
    }

    public String getFenceId() {
        return fenceId;
    }

    public void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public DPoint getCenter() {
        return center;
    }

    public void setCenter(DPoint center) {
        this.center = center;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The last fix checked against this fence; null until one was. */
    public AMapLocation getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(AMapLocation currentLocation) {
        this.currentLocation = currentLocation;
    }

    long getEnterTime() {
        return enterTime;
    }

    void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    @Override
    public String toString() {
        return "GeoFence{customId='" + customId + "', center=" + center + ", radius=" + radius + ", status=" + status + '}';
    }
}
