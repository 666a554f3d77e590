/*
 * Describes a disease-radar question record as Gson-mapped data classes: a top-level record
 * holding the asker, status flags and timestamps, plus nested types for each conversation reply,
 * the diagnosis notes and the original question. Every constructor parameter has a default, so
 * Kotlin also emits a no-argument constructor; Gson uses it, and JSON keys that are absent keep
 * their defaults. @SerializedName ties each snake_case key to its camelCase property.
 */
package com.welnovel.drtania.mvvm.data.models.diseaseradar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuestionResponse(
    val answered: Boolean = false,
    @SerializedName("asked_at")
    val askedAt: Long = 0,
    val closed: Boolean = false,
    @SerializedName("closed_at")
    val closedAt: Long = 0,
    val contributors: List<String> = emptyList(),
    val conversation: List<Conversation> = emptyList(),
    val from: String = "",
    @SerializedName("_id")
    val id: String = "",
    val notes: Notes? = Notes(),
    val pic: String = "",
    val question: Question? = Question(),
    val rating: Any? = null,
    val type: String = "",
    @SerializedName("updated_at")
    val updatedAt: Long = 0
) {
    /**
     * Holds one entry of the conversation list, which is a reply together with who wrote it and
     * when.
     */
    @Keep
    data class Conversation(
        val answer: String = "",
        @SerializedName("answered_at")
        val answeredAt: Long = 0,
        @SerializedName("_id")
        val id: String = "",
        @SerializedName("user_id")
        val userId: String = "",
        @SerializedName("user_name")
        val userName: String = "",
        @SerializedName("user_type")
        val userType: String = ""
    )

    /**
     * diseaseName is a list of lists of strings, so each inner list is its own group of names.
     */
    @Keep
    data class Notes(
        @SerializedName("cause_category")
        val causeCategory: String = "",
        val disease: String = "",
        @SerializedName("disease_cause")
        val diseaseCause: String = "",
        @SerializedName("disease_id")
        val diseaseId: String = "",
        @SerializedName("disease_image")
        val diseaseImage: String = "",
        @SerializedName("disease_name")
        val diseaseName: List<List<String>> = emptyList(),
        val notes: String = "",
        @SerializedName("plant_id")
        val plantId: String = ""
    )

    /**
     * When lat, lon or severity are missing from the JSON, they read as zero.
     */
    @Keep
    data class Question(
        @SerializedName("climate_data")
        val climateData: String = "",
        val description: String = "",
        val images: List<String> = emptyList(),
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
        val severity: Int = 0,
        val type: String = ""
    )
}
