/*
 * Gives a one-shot device position. The constructor calls getLocation at once, which stores the
 * network provider's last known location and falls back to GPS only while location is still null.
 * The getters then return the stored coordinates. Updates are also requested, but the listener
 * removes itself on the first one without using it. If permissions are missing, the context is
 * cast to Activity to ask for them. The class extends Service but is created with new and given a
 * context, and onBind returns null. hasLocationPermission combines a preference flag with both
 * location permissions.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.camera.viewfinder.SharedPrefManager;

public class LocationTracker extends Service implements LocationListener {

    /**
     * Used for the system service and permission checks, and cast to Activity when permissions
     * must be requested.
     */
    private final Context context;
    boolean isGpsEnabled = false;
    boolean isNetworkEnabled = false;

    /**
     * These stay 0.0 until a location is found, so a missing fix reads the same as the real
     * position 0,0.
     */
    double latitude; // latitude
    double longitude; // longitude
    Location location; // location
    // Declaring a Location Manager
    protected LocationManager locationManager;

    public LocationTracker(Context context) {
        this.context = context;
        getLocation();
    }

    /**
     * Returns false whenever the preference is disabled, whatever the permissions. Otherwise both
     * fine and coarse permissions must be granted.
     */
    public static boolean hasLocationPermission(Context context) {
        SharedPrefManager chatPrefs = new SharedPrefManager(context);
        if (!chatPrefs.isEnabled()) return false;
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public double getLatitude() {
        // Re-reads the stored location if there is one; otherwise returns the last stored value,
        // 0.0 by default.
        if (location != null) {
            latitude = location.getLatitude();
        }
        Log.d(TAG, "getLatitude: " + latitude);
        return latitude;
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    /**
     * Updates are registered but ignored here, and are removed when the first one arrives, so
     * coordinates change only when getLocation runs again.
     */
    @Override
    public void onLocationChanged(Location location) {
        // removeUpdates with this listener stops updates from both providers it was registered
        // with.
        locationManager.removeUpdates(this);
    }

    public Location getLocation() {
        try {
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);

            isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With neither provider enabled, location keeps its previous value, which is null on
            // the first call, and that value is returned.
            if (!isGpsEnabled && !isNetworkEnabled) {
                // no network provider is enabled
            } else {
                if (isNetworkEnabled) {
                    // The permission request is asynchronous and execution continues at once.
                    // Without permission, requestLocationUpdates throws SecurityException, which
                    // the catch below swallows, so location stays null until a later call. 101 is
                    // the request code the activity receives in its result callback.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                101
                        );
                    }


                    // Minimum interval of 60000 ms and minimum distance of 10 metres between
                    // updates.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            60000,
                            10, this);

                    Log.d("Network", "Network");

                    if (locationManager != null) {



                        location = locationManager.getLastKnownLocation((LocationManager.NETWORK_PROVIDER));

                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }

                if (isGpsEnabled) {
                    // GPS is consulted only when location is still null, so a network fix takes
                    // precedence. A location left over from an earlier call also skips this
                    // branch.
                    if (location == null) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                    101
                            );
                        }


                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                60000,
                                10, this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any failure, including SecurityException or a ClassCastException from a non-Activity
            // context, is printed and swallowed; the method still returns whatever location holds.
            e.printStackTrace();
        }

        return location;
    }

    public double getLongitude() {
        if (location != null) {
            longitude = location.getLongitude();
        }
        Log.d(TAG, "getLongitude: " + longitude);
        return longitude;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * The log tag used by getLatitude and getLongitude.
     */
    public static final String TAG = LocationTracker.class.getSimpleName();

}
