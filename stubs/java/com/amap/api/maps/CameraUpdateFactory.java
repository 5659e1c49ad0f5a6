// Stand-in for AMap's CameraUpdateFactory (com.amap.api maps SDK): zoom by, move to a point, or
// fit a box of points into the view (Web Mercator zoom levels, 256-pixel tiles at zoom 0).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Only these three updates exist here, while the real factory also offers zoomIn, zoomOut, zoomTo,
 * changeLatLng and newCameraPosition.
 */
public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate((current, w, h) ->
                new CameraPosition(current.target, clampZoom(current.zoom + amount), current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(target, clampZoom(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, w, h) -> {
            double x1 = MapProjection.worldX(bounds.southwest.longitude, 0);
            double x2 = MapProjection.worldX(bounds.northeast.longitude, 0);
            double y1 = MapProjection.worldY(bounds.northeast.latitude, 0);
            double y2 = MapProjection.worldY(bounds.southwest.latitude, 0);
            double spanX = Math.max(x2 - x1, 1e-9);
            double spanY = Math.max(y2 - y1, 1e-9);
            double width = Math.max(1, w - 2 * padding);
            double height = Math.max(1, h - 2 * padding);
            float zoom = (float) Math.min(Math.log(width / spanX), Math.log(height / spanY)) / (float) Math.log(2);
            return new CameraPosition(bounds.getCenter(), clampZoom(zoom), current.tilt, current.bearing);
        });
    }
}
