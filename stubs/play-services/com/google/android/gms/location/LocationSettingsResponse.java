package com.google.android.gms.location;

/**
 * Stand-in for Play services' LocationSettingsResponse (see LocationRequest): the answer when the
 * device's location settings satisfy the requests.
 */
public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
