package app.land.ui.listener

import com.google.android.gms.maps.model.LatLng

/**
 * Receives the points of a land's outline, one tap at a time.
 */
interface MapClickListener {
    fun onMapTap(latLng: LatLng?)
}
