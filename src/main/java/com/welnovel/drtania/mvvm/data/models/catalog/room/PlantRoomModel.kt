/*
 * Holds one plant record parsed from JSON, including image links and a nested propagation object.
 * All parameters have defaults, so a missing propagation key yields a freshly built
 * PropagationRoomModel.
 */
package com.welnovel.drtania.mvvm.data.models.catalog.room

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlantRoomModel(
    @SerializedName("_id") val plantId: String= "",
    @SerializedName("latin_name") val latinName: String= "",
    @SerializedName("plant_images") val plantImages: List<String> = emptyList(),
    @SerializedName("plant_name") val plantName: String= "",
    @SerializedName("propagation") val propagationRoom: PropagationRoomModel = PropagationRoomModel()
)
