/*
 * Holds the request body for asking an expert: a user id plus a nested question about a plant
 * problem. Gson uses the snake_case names given by @SerializedName. Every field has a default, so
 * an empty instance can be filled in step by step.
 */
package com.welnovel.drtania.mvvm.feature.askexpert

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AskExpertRequestModel(
    var question: Question = Question(),
    @SerializedName("user_id")
    var userId: String = ""
) {
    @Keep
    data class Question(
        var description: String = "",
        var images: List<String> = emptyList(),
        var lat: Double = 0.0,
        var location: String = "",
        var lon: Double = 0.0,
        @SerializedName("max_temperature")
        var maxTemperature: String = "",
        @SerializedName("min_temperature")
        var minTemperature: String = "",
        var plant: String = "",
        @SerializedName("plant_part")
        var plantPart: List<String> = emptyList(),
        var severity: Int = 0,
        @SerializedName("climate_data")
        var climateData: String = "",
        var type: String = ""
    )
}
