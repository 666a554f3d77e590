/*
 * Gson fills this from plant JSON. The JSON key "id" goes to indonesianName and "plant_id" goes to
 * id. The pH, EC and PPM values are nullable strings.
 */
package com.welnovel.drtania.mvvm.data.models.calculator

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PPMModel(
    @SerializedName("plant_id")
    val id: String = "",
    @SerializedName("en")
    val englishName: String = "",
    @SerializedName("id")
    val indonesianName: String = "",
    @SerializedName("pH")
    val ph: String? = "",

    @SerializedName("EC")
    val ec: String? = "",

    @SerializedName("PPM")
    val ppm: String? = ""
)
