/*
 * Holds one community post's content as a Gson-mapped data class; @SerializedName binds snake_case
 * JSON keys to camelCase properties.
 */
package com.welnovel.drtania.mvvm.data.models.community

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a missing JSON field keeps an empty value, and severity keeps
 * -1.
 */
@Keep
data class CommunityPost(
    val description: String = "",
    val images: List<String> = emptyList(),
    val thumbnails: List<String> = emptyList(),
    val lat: Double = 0.0,
    val location: String = "",
    val lon: Double = 0.0,
    @SerializedName("max_temperature")
    val maxTemperature: String = "",
    @SerializedName("min_temperature")
    val minTemperature: String = "",
    val plant: String = "",
    @SerializedName("plant_part")
    val plantPart: List<String> = emptyList(),
    val severity: Int = -1,
    val type: String = ""
)
