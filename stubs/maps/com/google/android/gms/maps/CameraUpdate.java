package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for Google Maps' CameraUpdate (see GoogleMap): a change of the camera.
 */
public abstract class CameraUpdate {
    CameraUpdate() {
    }

    abstract CameraPosition applyTo(CameraPosition camera);
}
