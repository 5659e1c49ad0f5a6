// Stand-in for AMap's Circle (com.amap.api maps SDK): a circle kept by the map stand-in.
package com.amap.api.maps.model;

public final class Circle {
    private final CircleOptions options;
    private final Runnable onRemove;
    private boolean removed;

    public Circle(CircleOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public CircleOptions getOptions() {
        return options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public void remove() {
        if (!removed) {
            removed = true;
            onRemove.run();
        }
    }
}
