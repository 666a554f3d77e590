package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' Marker (see com.google.android.gms.maps.GoogleMap): a marker the map
 * holds until it is removed.
 */
public final class Marker {
    private final String id;
    private final Runnable onRemove;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;
    private boolean visible = true;
    private boolean infoWindowShown;
    private Object tag;

    /** Made by GoogleMap.addMarker, which passes how to take it off the map. */
    public Marker(String id, MarkerOptions options, Runnable onRemove) {
        this.id = id;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.onRemove = onRemove;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Whether a tap at (x, y) hits the marker's image, drawn with its anchor at (px, py). */
    public boolean contains(float px, float py, float x, float y) {
        int width = icon == null ? 48 : icon.getBitmap().getWidth();
        int height = icon == null ? 48 : icon.getBitmap().getHeight();
        float left = px - anchorU * width;
        float top = py - anchorV * height;
        return visible && left <= x && x <= left + width && top <= y && y <= top + height;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Nothing is dragged on this map, so this changes nothing. */
    public void setDraggable(boolean draggable) {
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        onRemove.run();
    }
}
