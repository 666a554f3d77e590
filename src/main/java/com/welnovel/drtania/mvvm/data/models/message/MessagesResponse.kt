/*
 * Gson model for a server response holding a list of question threads, each with its conversation
 * replies, location, notes and the original question. Every class nested below it is marked @Keep
 * so a code shrinker keeps the field names that reflection-based Gson mapping relies on. Since
 * every constructor parameter has a default, Kotlin also emits a no-argument constructor, so JSON
 * keys that are absent keep the default values shown.
 */
package com.welnovel.drtania.mvvm.data.models.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets Gson read a top-level JSON array straight into this type, taking the
 * element type from the superclass's type argument.
 */
class MessagesResponse : ArrayList<MessagesResponse.MessagesResponseItem>(){
    /**
     * One thread. Fields typed Any? such as rating are filled with whatever generic value Gson
     * builds for that JSON shape, and the bare Any() default stays only when the key is absent.
     */
    @Keep
    data class MessagesResponseItem(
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
        @SerializedName("location_geojson")
        val locationGeoJson: LocationGeoJson = LocationGeoJson(),
        val notes: Notes = Notes(),
        @SerializedName("open_by_expert")
        val openByExpert: Boolean = false,
        @SerializedName("open_by_user")
        val openByUser: Boolean = false,
        val pic: String? = "",
        val question: Question = Question(),
        val rating: Any? = Any(),
        val type: String = "",
        @SerializedName("updated_at")
        val updatedAt: Long = 0,
        @SerializedName("user_name")
        val userName: String? = "",
        @SerializedName("user_premium_status")
        val userPremiumStatus: String? = "",
        @SerializedName("user_profile_picture_url")
        val userProfilePictureUrl: String? = ""
    ) {
        /**
         * Unlike the other nested objects, payload defaults to null, so a reply sent without a
         * payload leaves it null and readers must check for that.
         */
        @Keep
        data class Conversation(
            val answer: String = "",
            @SerializedName("answered_at")
            val answeredAt: Long = 0,
            @SerializedName("_id")
            val id: String = "",
            val payload: Payload? = null,
            @SerializedName("user_id")
            val userId: String = "",
            @SerializedName("user_name")
            val userName: String = "",
            @SerializedName("user_type")
            val userType: String = ""
        ) {
            /**
             * Holds the disease and plant identifiers that a reply carrying a payload is linked
             * to.
             */
            @Keep
            data class Payload(
                @SerializedName("disease_id")
                val diseaseId: String = "",
                @SerializedName("disease_image")
                val diseaseImage: String = "",
                @SerializedName("disease_name")
                val diseaseName: String = "",
                @SerializedName("plant_id")
                val plantId: String = "",
                val type: String = ""
            )
        }

        /**
         * The coordinates list keeps the array's order exactly as sent and is empty when the key
         * is missing.
         */
        @Keep
        data class LocationGeoJson(
            val coordinates: List<Double> = emptyList(),
            val type: String = ""
        )

        /**
         * disease is typed Any? so any JSON shape is accepted, arriving as generic maps, lists,
         * strings or numbers.
         */
        @Keep
        data class Notes(
            val disease: Any? = Any(),
            @SerializedName("disease_id")
            val diseaseId: String = "",
            val notes: String = "",
            @SerializedName("plant_id")
            val plantId: String = ""
        )

        /**
         * severity defaults to -1 so a missing value differs from a sent 0. The temperatures stay
         * strings, exactly as the server sends them.
         */
        @Keep
        data class Question(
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
            val severity: Int = -1,
            val type: String = ""
        )
    }
}
