package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' MapStyleOptions (see com.google.android.gms.maps.GoogleMap): a style
 * in Google's JSON style format.
 */
public final class MapStyleOptions {
    private final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
