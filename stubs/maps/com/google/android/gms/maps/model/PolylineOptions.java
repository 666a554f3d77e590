package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' PolylineOptions (see com.google.android.gms.maps.GoogleMap).
 */
public final class PolylineOptions {
    /**
     * Only the points are kept; the real options also hold colour, width and pattern.
     */
    final List<LatLng> points = new ArrayList<>();

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }
}
