package com.welnovel.drtania.mvvm.data.models.catalog.room

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property has a default, so a no-argument instance has blank strings and a default
 * PropagationRoomModel.
 */
@Keep
data class PlantRoomModel(
    @c_2("_id") val plantId: String= "",
    @c_2("latin_name") val latinName: String= "",
    @c_2("plant_images") val plantImages: List<String> = emptyList(),
    @c_2("plant_name") val plantName: String= "",
    @c_2("propagation") val propagationRoom: PropagationRoomModel = PropagationRoomModel()
)
