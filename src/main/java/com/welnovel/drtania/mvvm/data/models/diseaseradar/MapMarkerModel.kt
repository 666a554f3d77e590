/*
 * Pairs a title and optional LatLng with a payload of any type T, so a map marker can carry its
 * object.
 */
package com.welnovel.drtania.mvvm.data.models.diseaseradar

import androidx.annotation.Keep

import com.google.android.gms.maps.model.LatLng

@Keep
data class MapMarkerModel<T>(
    val title: String = "",
    val loc: LatLng? = null,
    val tag: T? = null
)
