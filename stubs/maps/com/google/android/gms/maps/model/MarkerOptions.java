package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' MarkerOptions (see com.google.android.gms.maps.GoogleMap).
 */
public final class MarkerOptions {
    /**
     * Only position, title and icon are kept; the real options also hold anchor, visibility and
     * more.
     */
    LatLng position;
    String title;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
