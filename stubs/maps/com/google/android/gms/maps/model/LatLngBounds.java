package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' LatLngBounds (see com.google.android.gms.maps.GoogleMap): the
 * smallest box around the points given to its builder.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * Nothing here checks that the south latitude is at most the north one; the library's
     * constructor throws IllegalArgumentException when it is greater.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public LatLng getCenter() {
        double east = northeast.longitude < southwest.longitude ? northeast.longitude + 360.0 : northeast.longitude;
        return new LatLng((southwest.latitude + northeast.latitude) / 2.0, (southwest.longitude + east) / 2.0);
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            if (Double.isNaN(west)) {
                west = point.longitude;
                east = point.longitude;
            } else if (!contains(point.longitude)) {
                // Widen towards whichever side needs the shorter extension.
                if (((west - point.longitude) % 360.0 + 360.0) % 360.0 < ((point.longitude - east) % 360.0 + 360.0) % 360.0) {
                    west = point.longitude;
                } else {
                    east = point.longitude;
                }
            }
            return this;
        }

        private boolean contains(double longitude) {
            return west <= east ? west <= longitude && longitude <= east : west <= longitude || longitude <= east;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
