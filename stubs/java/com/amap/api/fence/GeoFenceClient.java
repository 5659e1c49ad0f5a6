// Stand-in for AMap's GeoFenceClient (com.amap.api location SDK, needs the vendor's service): keeps
// round fences and checks each fix of its own AMapLocationClient (Android's LocationManager)
// against them; on entering, leaving or staying ten minutes it broadcasts the action given to
// createPendingIntent, with the fence's id, custom id and status in the extras.
package com.amap.api.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;

    /** A fence counts as stayed in after this long inside it. */
    private static final long STAY_MS = 10 * 60 * 1000L;

    private final Context context;
    private final List<GeoFence> fences = new CopyOnWriteArrayList<>();
    private final AMapLocationClient locationClient;
    private int activateAction = GEOFENCE_IN;
    private String action;
    private GeoFenceListener listener;
    private boolean locating;

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        locationClient = new AMapLocationClient(this.context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(false);
        option.setInterval(5000);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this::check);
    }

    public void setActivateAction(int action) {
        activateAction = action;
    }

    public PendingIntent createPendingIntent(String action) {
        this.action = action;
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public void addGeoFence(DPoint center, float radius, String customId) {
        GeoFence fence = new GeoFence();
        fence.setFenceId(UUID.randomUUID().toString());
        fence.setCustomId(customId);
        fence.setCenter(center);
        fence.setRadius(radius);
        fences.add(fence);
        if (listener != null) {
            List<GeoFence> added = new ArrayList<>();
            added.add(fence);
            listener.onGeoFenceCreateFinished(added, 0, customId);
        }
        if (!locating) {
            locating = true;
            locationClient.startLocation();
        }
        AMapLocation last = locationClient.getLastKnownLocation();
        if (last != null) {
            check(last);
        }
    }

    public List<GeoFence> getAllGeoFence() {
        return new ArrayList<>(fences);
    }

    public boolean removeGeoFence(GeoFence fence) {
        boolean removed = fences.remove(fence);
        stopIfEmpty();
        return removed;
    }

    public void removeGeoFence() {
        fences.clear();
        stopIfEmpty();
    }

    private void stopIfEmpty() {
        if (fences.isEmpty() && locating) {
            locating = false;
            locationClient.stopLocation();
        }
    }

    private void check(AMapLocation location) {
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
        for (GeoFence fence : fences) {
            fence.setCurrentLocation(location);
            LatLng center = new LatLng(fence.getCenter().getLatitude(), fence.getCenter().getLongitude());
            boolean inside = AMapUtils.calculateLineDistance(here, center) <= fence.getRadius();
            int before = fence.getStatus();
            if (inside && before != GeoFence.STATUS_IN && before != GeoFence.STATUS_STAYED) {
                fence.setStatus(GeoFence.STATUS_IN);
                fence.setEnterTime(location.getTime());
                notify(fence, GEOFENCE_IN, GeoFence.STATUS_IN);
            } else if (inside && before == GeoFence.STATUS_IN && location.getTime() - fence.getEnterTime() >= STAY_MS) {
                fence.setStatus(GeoFence.STATUS_STAYED);
                notify(fence, GEOFENCE_STAYED, GeoFence.STATUS_STAYED);
            } else if (!inside && (before == GeoFence.STATUS_IN || before == GeoFence.STATUS_STAYED)) {
                fence.setStatus(GeoFence.STATUS_OUT);
                notify(fence, GEOFENCE_OUT, GeoFence.STATUS_OUT);
            } else if (!inside && before == GeoFence.STATUS_UNKNOWN) {
                fence.setStatus(GeoFence.STATUS_OUT);
            }
        }
    }

    /**
     * AMap also puts the GeoFence itself in the extras under BUNDLE_KEY_FENCE. This stub sends
     * only the ids and the status, with the location error code always 0, so a receiver reading
     * that key gets null.
     */
    private void notify(GeoFence fence, int activateFlag, int status) {
        if (action == null || (activateAction & activateFlag) == 0) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString(GeoFence.BUNDLE_KEY_FENCEID, fence.getFenceId());
        extras.putString(GeoFence.BUNDLE_KEY_CUSTOMID, fence.getCustomId());
        extras.putInt(GeoFence.BUNDLE_KEY_FENCESTATUS, status);
        extras.putInt(GeoFence.BUNDLE_KEY_LOCERRORCODE, 0);
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtras(extras));
    }
}
