package app.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The device's position, from the system's location service: once tracking has started (with the
 * location permission granted), it keeps the newest fix of the GPS and network providers. One
 * tracker serves the whole app.
 */
public final class GpsTracker implements LocationListener {
    public static final Companion Companion = new Companion();
    /** The request code of the permission dialog; the screens answer it in onRequestPermissionsResult. */
    public static final int REQUEST_LOCATION = 101;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static GpsTracker instance;

    private LocationManager locationManager;
    private Location location;

    private GpsTracker() {
    }

    public static GpsTracker getInstance() {
        if (instance == null) {
            instance = new GpsTracker();
        }
        return instance;
    }

    /** PackageManager.PERMISSION_GRANTED (0) when the app may read the fine location. */
    public int checkPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void requestPermission(Context context) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    /** Whether a location provider is switched on. */
    public boolean canGetLocation() {
        if (locationManager == null) {
            return false;
        }
        for (String provider : PROVIDERS) {
            if (locationManager.isProviderEnabled(provider)) {
                return true;
            }
        }
        return false;
    }

    /** Starts listening to the enabled providers and takes their last known fix. Without permission it does nothing. */
    public void startTracking(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (checkPermission(context) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        for (String provider : PROVIDERS) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, 60_000L, 10f, this, Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        }
    }

    public void initialize(Context context) {
        startTracking(context);
    }

    public void connect(Context context) {
        startTracking(context);
    }

    public void start(Context context) {
        startTracking(context);
    }

    public void stopTracking(Context context) {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /** The newest fix, or null before the first one. */
    public Location getLocation() {
        return location;
    }

    public Location getLocation(Context context) {
        startTracking(context);
        return location;
    }

    /** 0.0 until a fix is known. */
    public double getLatitude() {
        return location == null ? 0.0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0.0 : location.getLongitude();
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public static final class Companion {
        private Companion() {
        }

        public GpsTracker getInstance() {
            return GpsTracker.getInstance();
        }
    }
}
