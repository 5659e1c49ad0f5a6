// Stand-in for AMap's AMap (com.amap.api 3D map SDK, a native map view): keeps the markers, lines
// and circles added to it and the camera, tells its listeners of camera moves, clicks and the own
// position (from the LocationSource it is given), and draws itself through its MapView (no map
// tiles: the overlays on a plain background).
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_SHOW = MyLocationStyle.LOCATION_TYPE_SHOW;
    public static final int LOCATION_TYPE_LOCATE = MyLocationStyle.LOCATION_TYPE_LOCATE;
    public static final int LOCATION_TYPE_MAP_FOLLOW = MyLocationStyle.LOCATION_TYPE_FOLLOW;

    /** Zoom the camera takes when it first goes to the own position. */
    private static final float LOCATE_ZOOM = 17f;

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler main = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.909187, 116.397451), 10f, 0f, 0f);
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean located;
    Location myLocation;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] holder = new Marker[1];
        holder[0] = new Marker(options, () -> {
            markers.remove(holder[0]);
            view.invalidate();
        });
        markers.add(holder[0]);
        view.invalidate();
        return holder[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline[] holder = new Polyline[1];
        holder[0] = new Polyline(options, () -> {
            polylines.remove(holder[0]);
            view.invalidate();
        });
        polylines.add(holder[0]);
        view.invalidate();
        return holder[0];
    }

    public Circle addCircle(CircleOptions options) {
        Circle[] holder = new Circle[1];
        holder[0] = new Circle(options, () -> {
            circles.remove(holder[0]);
            view.invalidate();
        });
        circles.add(holder[0]);
        view.invalidate();
        return holder[0];
    }

    /** Removes every marker, line and circle; the own position stays. */
    public void clear() {
        // The real map's clear() also removes the own-position layer, which only clear(true) keeps
        // there.
        markers.clear();
        polylines.clear();
        circles.clear();
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.change.apply(cameraPosition, view.getWidth(), view.getHeight()));
    }

    public void animateCamera(CameraUpdate update) {
        // This jumps to the new camera at once, where the real map animates the move.
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animateCamera(update, 0, callback);
    }

    /**
     * durationMs is ignored and onFinish is posted right after the jump, whereas the real map
     * animates over that many milliseconds and calls onFinish only when the animation ends.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            main.post(callback::onFinish);
        }
    }

    void setCamera(CameraPosition position) {
        cameraPosition = position;
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(position);
            cameraChangeListener.onCameraChangeFinish(position);
        }
    }

    void cameraMoving(CameraPosition position) {
        cameraPosition = position;
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(position);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    void mapLoaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    void click(Marker marker, LatLng latLng) {
        if (marker != null && markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        if (marker == null && mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && locationSource != source && myLocationEnabled) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled) {
            activateLocation();
        }
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style == null ? new MyLocationStyle() : style;
        view.invalidate();
    }

    public int getMyLocationType() {
        return myLocationStyle.getMyLocationType();
    }

    public void setMyLocationType(int type) {
        myLocationStyle.myLocationType(type);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            activateLocation();
        } else if (locationSource != null) {
            locationSource.deactivate();
        }
    }

    private void activateLocation() {
        if (locationSource != null) {
            located = false;
            locationSource.activate(this::onMyLocation);
        }
    }

    private void onMyLocation(Location location) {
        if (location == null || !myLocationEnabled) {
            return;
        }
        myLocation = location;
        int type = myLocationStyle.getMyLocationType();
        LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
        if (type == LOCATION_TYPE_MAP_FOLLOW || (type == LOCATION_TYPE_LOCATE && !located)) {
            located = true;
            float zoom = type == LOCATION_TYPE_LOCATE ? LOCATE_ZOOM : cameraPosition.zoom;
            setCamera(new CameraPosition(here, zoom, cameraPosition.tilt, cameraPosition.bearing));
        } else {
            view.invalidate();
        }
    }

    /** No buildings are drawn here either way. */
    public void showBuildings(boolean show) {
    }

    /** Draws the map view as it is now; status 1 with the picture, or 0 with none before layout. */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        main.post(() -> {
            Bitmap bitmap = null;
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            }
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, bitmap == null ? 0 : 1);
        });
    }

    void deactivate() {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
    }
}
