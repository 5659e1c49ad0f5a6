// Stand-in for AMap's MapView (com.amap.api 3D map SDK, native): a plain FrameLayout that takes the
// space it is offered, as the real view's map surface does, draws the lines, circles, markers and own
// position its AMap keeps, over a plain background (no tiles), pans when dragged and reports taps on
// markers and on the map.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private static final int BACKGROUND = Color.rgb(0xF2, 0xEF, 0xE9);

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean loaded;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        BitmapDescriptorFactory.setContext(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Like the real map view, whose map surface fills the space it is offered (wrap_content takes all of it). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public AMap getMap() {
        return map;
    }

    /**
     * onCreate, onResume, onPause, onLowMemory and onSaveInstanceState do nothing here, while the
     * real view needs onCreate before its map can be shown.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.deactivate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!loaded) {
            post(() -> {
                loaded = true;
                map.mapLoaded();
            });
        }
    }

    private double centerX(CameraPosition camera) {
        return MapProjection.worldX(camera.target.longitude, camera.zoom);
    }

    private double centerY(CameraPosition camera) {
        return MapProjection.worldY(camera.target.latitude, camera.zoom);
    }

    float screenX(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        return (float) (MapProjection.worldX(point.longitude, camera.zoom) - centerX(camera) + getWidth() / 2.0);
    }

    float screenY(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        return (float) (MapProjection.worldY(point.latitude, camera.zoom) - centerY(camera) + getHeight() / 2.0);
    }

    LatLng fromScreen(float x, float y) {
        CameraPosition camera = map.getCameraPosition();
        return MapProjection.fromWorld(centerX(camera) + x - getWidth() / 2.0, centerY(camera) + y - getHeight() / 2.0, camera.zoom);
    }

    /**
     * The camera's tilt and bearing are used neither here nor in screenX, screenY and fromScreen,
     * so the picture is always flat and north-up, unlike the real map.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(BACKGROUND);
        CameraPosition camera = map.getCameraPosition();
        double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(camera.target.latitude)) / Math.pow(2, camera.zoom);
        for (Circle circle : new ArrayList<>(map.circles)) {
            if (circle.getCenter() == null) {
                continue;
            }
            float radius = (float) (circle.getRadius() / metresPerPixel);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getOptions().getFillColor());
            canvas.drawCircle(screenX(circle.getCenter()), screenY(circle.getCenter()), radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getOptions().getStrokeWidth());
            paint.setColor(circle.getOptions().getStrokeColor());
            canvas.drawCircle(screenX(circle.getCenter()), screenY(circle.getCenter()), radius, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : new ArrayList<>(map.polylines)) {
            drawLine(canvas, line.getOptions());
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : new ArrayList<>(map.markers)) {
            MarkerOptions options = marker.getOptions();
            Bitmap bitmap = options.getIcon() == null ? null : options.getIcon().getBitmap();
            if (!options.isVisible() || options.getPosition() == null) {
                continue;
            }
            float x = screenX(options.getPosition());
            float y = screenY(options.getPosition());
            // A marker with no icon is drawn here as a red dot, where the real map shows its
            // default marker icon.
            if (bitmap == null) {
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, 12, paint);
            } else {
                canvas.drawBitmap(bitmap, x - options.getAnchorU() * bitmap.getWidth(),
                        y - options.getAnchorV() * bitmap.getHeight(), paint);
            }
        }
        if (map.isMyLocationEnabled() && map.myLocation != null) {
            LatLng here = new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude());
            BitmapDescriptor icon = map.getMyLocationStyle().getMyLocationIcon();
            if (icon != null && icon.getBitmap() != null) {
                canvas.drawBitmap(icon.getBitmap(), screenX(here) - icon.getWidth() / 2f,
                        screenY(here) - icon.getHeight() / 2f, paint);
            } else {
                paint.setColor(Color.BLUE);
                canvas.drawCircle(screenX(here), screenY(here), 10, paint);
            }
        }
    }

    private void drawLine(Canvas canvas, PolylineOptions options) {
        List<LatLng> points = options.getPoints();
        if (!options.isVisible() || points.size() < 2) {
            return;
        }
        paint.setStrokeWidth(options.getWidth());
        List<Integer> colors = options.getColorValues();
        if (colors.isEmpty()) {
            paint.setColor(options.getColor());
            Path path = new Path();
            path.moveTo(screenX(points.get(0)), screenY(points.get(0)));
            for (int i = 1; i < points.size(); i++) {
                path.lineTo(screenX(points.get(i)), screenY(points.get(i)));
            }
            canvas.drawPath(path, paint);
            return;
        }
        for (int i = 1; i < points.size(); i++) {
            paint.setColor(colors.get(Math.min(i - 1, colors.size() - 1)));
            canvas.drawLine(screenX(points.get(i - 1)), screenY(points.get(i - 1)),
                    screenX(points.get(i)), screenY(points.get(i)), paint);
        }
    }

    /**
     * Here a one-finger drag pans and a tap clicks, and nothing else; the real map's pinch and
     * double-tap zoom and its rotate and tilt gestures are absent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop && map.getUiSettings().isScrollGesturesEnabled()) {
                    dragging = true;
                }
                if (dragging) {
                    pan(dx, dy, false);
                    downX = event.getX();
                    downY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    pan(0, 0, true);
                } else {
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void pan(float dx, float dy, boolean finished) {
        CameraPosition camera = map.getCameraPosition();
        LatLng target = fromScreen(getWidth() / 2f - dx, getHeight() / 2f - dy);
        CameraPosition moved = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        if (finished) {
            map.setCamera(moved);
        } else {
            map.cameraMoving(moved);
        }
    }

    private void tap(float x, float y) {
        List<Marker> markers = new ArrayList<>(map.markers);
        for (int i = markers.size() - 1; i >= 0; i--) {
            MarkerOptions options = markers.get(i).getOptions();
            if (options.getPosition() == null) {
                continue;
            }
            BitmapDescriptor icon = options.getIcon();
            int w = icon == null || icon.getWidth() == 0 ? 24 : icon.getWidth();
            int h = icon == null || icon.getHeight() == 0 ? 24 : icon.getHeight();
            float left = screenX(options.getPosition()) - options.getAnchorU() * w;
            float top = screenY(options.getPosition()) - options.getAnchorV() * h;
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                map.click(markers.get(i), null);
                return;
            }
        }
        map.click(null, fromScreen(x, y));
    }
}
