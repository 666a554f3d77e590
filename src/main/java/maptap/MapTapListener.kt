package maptap

import com.google.android.gms.maps.model.LatLng

/**
 * Receives the points of an area being drawn on the map, one tap at a time.
 */
interface MapTapListener {
    fun addAreaPoint(point: LatLng?)
}
