package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for Google Maps' Polyline (see com.google.android.gms.maps.GoogleMap): a line the map
 * holds until it is removed.
 */
public final class Polyline {
    private final List<LatLng> points;
    private final Runnable onRemove;
    private int color = 0xff000000;
    private List<PatternItem> pattern;
    private boolean visible = true;

    /** Made by GoogleMap.addPolyline, which passes how to take it off the map. */
    public Polyline(PolylineOptions options, Runnable onRemove) {
        this.points = options.points;
        this.onRemove = onRemove;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public List<PatternItem> getPattern() {
        return pattern;
    }

    public void setPattern(List<PatternItem> pattern) {
        this.pattern = pattern;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        onRemove.run();
    }
}
