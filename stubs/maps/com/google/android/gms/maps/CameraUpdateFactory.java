package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Maps' CameraUpdateFactory (see GoogleMap).
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /**
     * Only these four factories exist here; the library also offers zoomIn, zoomOut, zoomBy,
     * scrollBy and newLatLngBounds.
     */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition applyTo(CameraPosition camera) {
                return new CameraPosition(camera.target, zoom, camera.tilt, camera.bearing);
            }
        };
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition applyTo(CameraPosition camera) {
                return new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition applyTo(CameraPosition camera) {
                return new CameraPosition(target, zoom, camera.tilt, camera.bearing);
            }
        };
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition applyTo(CameraPosition camera) {
                return position;
            }
        };
    }
}
