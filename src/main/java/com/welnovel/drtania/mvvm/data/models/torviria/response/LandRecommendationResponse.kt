/*
 * Models a list of land recommendations read through Gson, with @Keep on both classes. Each field
 * has a non-null default, and time goes with the unit in its time_unit string.
 */
package com.welnovel.drtania.mvvm.data.models.torviria.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LandRecommendationResponse(
    val recommendations: List<Recommendation> = listOf()
) {
    @Keep
    data class Recommendation(
        @SerializedName("_id")
        val id: String = "",
        @SerializedName("plant_id")
        val plantId: String = "",
        val recommendation: String = "",
        @SerializedName("recommendation_type")
        val recommendationType: String = "",
        val time: Int = 0,
        @SerializedName("time_unit")
        val timeUnit: String = ""
    )
}
