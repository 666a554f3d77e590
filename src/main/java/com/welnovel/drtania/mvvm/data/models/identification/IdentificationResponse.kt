/*
 * Models the identification reply parsed by Gson: status fields plus a payload whose results each
 * pair a plant with its candidate diseases. Every property has a default, so each class gets a
 * no-argument constructor and fields absent from the JSON keep those defaults.
 */
package com.welnovel.drtania.mvvm.data.models.identification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IdentificationResponse(
    val code: Int = 0,
    val message: String = "",
    val payload: Payload = Payload(),
    @SerializedName("session_id")
    val sessionId: String = "",
    val success: Boolean = false
) {
    @Keep
    data class Payload(
        val results: List<Result> = listOf(),
        @SerializedName("uploaded_image")
        val uploadedImage: String = ""
    ) {
        @Keep
        data class Result(
            val diseases: List<Disease> = listOf(),
            @SerializedName("plant_id")
            val plantId: String = "",
            @SerializedName("plant_name")
            val plantName: String = ""
        ) {
            /**
             * Confidence stays a String, and diseaseCause is the only nullable field, so callers
             * must handle null there.
             */
            @Keep
            data class Disease(
                val confidence: String = "",
                @SerializedName("disease_id")
                val diseaseId: String = "",
                @SerializedName("disease_image")
                val diseaseImage: String = "",
                @SerializedName("disease_name")
                val diseaseName: String = "",
                @SerializedName("disease_cause")
                val diseaseCause: String? = ""
            )
        }
    }
}
