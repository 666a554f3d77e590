/*
 * Gson models for land records: a Land carries a list of Area coordinate pairs, one Point, image
 * lists and its Plant entries. Each property has a default, so Kotlin emits a no-argument
 * constructor and keys missing from the JSON keep those defaults.
 */
package com.welnovel.drtania.mvvm.data.models.torviria.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

object LandCommon{

    /**
     * Keep stops shrinking from renaming fields that Gson reads by reflection; hst stays null when
     * absent, unlike the zeroed dates.
     */
    @Keep
    data class Plant(
        @SerializedName("harvest_date")
        val harvestDate: Long = 0L,
        val hst: Int? = null,
        @SerializedName("plant_id")
        val plantId: String = "",
        @SerializedName("planting_date")
        val plantingDate: Long = 0L,
        val variety: String = ""
    )

    @Keep
    data class Point(
        val lat: Double = 0.0,
        val lon: Double = 0.0
    )

    /**
     * Same shape as Point, but held as a list in Land.
     */
    @Keep
    data class Area(
        val lat: Double = 0.0,
        val lon: Double = 0.0
    )

    /**
     * The JSON key "_id" fills id.
     */
    @Keep
    data class Land(
        val active: Boolean = false,
        val area: List<Area> = listOf(),
        @SerializedName("created_at")
        val createdAt: Long = 0L,
        @SerializedName("_id")
        val id: String = "",
        val images: List<String> = listOf(),
        val name: String = "",
        val plants: List<Plant> = listOf(),
        val point: Point = Point(),
        val size: Double =0.0,
        @SerializedName("size_unit")
        val sizeUnit: String ="",
        val thumbnails: List<String> = listOf(),
        @SerializedName("updated_at")
        val updatedAt: Long = 0L,
        @SerializedName("user_id")
        val userId: String = ""
    )
}
