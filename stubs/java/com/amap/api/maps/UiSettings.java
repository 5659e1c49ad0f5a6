// Stand-in for AMap's UiSettings (com.amap.api maps SDK): which controls and gestures the map has.
package com.amap.api.maps;

/**
 * Setters only store flags, and nothing reads them to change a map; in AMap they show or hide the
 * map's controls and turn its gestures on or off.
 */
public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean scaleControlsEnabled;
    private boolean myLocationButtonEnabled;
    private boolean rotateGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private int logoBottomMargin;

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isScaleControlsEnabled() {
        return scaleControlsEnabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
        scrollGesturesEnabled = enabled;
        zoomGesturesEnabled = enabled;
        tiltGesturesEnabled = enabled;
    }

    public int getLogoBottomMargin() {
        return logoBottomMargin;
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }
}
