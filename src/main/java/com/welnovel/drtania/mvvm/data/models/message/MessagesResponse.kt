package com.welnovel.drtania.mvvm.data.models.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The class adds no fields of its own, so an instance is simply an ArrayList of
 * MessagesResponseItem.
 */
class MessagesResponse : ArrayList<MessagesResponse.MessagesResponseItem>(){
    /**
     * Every parameter has a default, so a no-argument constructor exists and absent values fall
     * back to these defaults. rating defaults to a bare Any(), not null, so a null check alone
     * will not detect an unset rating.
     */
    @Keep
    data class MessagesResponseItem(
        val answered: Boolean = false,
        @c_2("asked_at")
        val askedAt: Long = 0,
        val closed: Boolean = false,
        @c_2("closed_at")
        val closedAt: Long = 0,
        val contributors: List<String> = emptyList(),
        val conversation: List<Conversation> = emptyList(),
        val from: String = "",
        @c_2("_id")
        val id: String = "",
        @c_2("location_geojson")
        val locationGeoJson: LocationGeoJson = LocationGeoJson(),
        val notes: Notes = Notes(),
        @c_2("open_by_expert")
        val openByExpert: Boolean = false,
        @c_2("open_by_user")
        val openByUser: Boolean = false,
        val pic: String? = "",
        val question: Question = Question(),
        val rating: Any? = Any(),
        val type: String = "",
        @c_2("updated_at")
        val updatedAt: Long = 0,
        @c_2("user_name")
        val userName: String? = "",
        @c_2("user_premium_status")
        val userPremiumStatus: String? = "",
        @c_2("user_profile_picture_url")
        val userProfilePictureUrl: String? = ""
    ) {
        @Keep
        data class Conversation(
            val answer: String = "",
            @c_2("answered_at")
            val answeredAt: Long = 0,
            @c_2("_id")
            val id: String = "",
            val payload: Payload? = null,
            @c_2("user_id")
            val userId: String = "",
            @c_2("user_name")
            val userName: String = "",
            @c_2("user_type")
            val userType: String = ""
        ) {
            /**
             * Payload is nullable and defaults to null, unlike the other nested objects, which
             * default to empty instances; check it before use.
             */
            @Keep
            data class Payload(
                @c_2("disease_id")
                val diseaseId: String = "",
                @c_2("disease_image")
                val diseaseImage: String = "",
                @c_2("disease_name")
                val diseaseName: String = "",
                @c_2("plant_id")
                val plantId: String = "",
                val type: String = ""
            )
        }

        /**
         * coordinates is empty by default; check its size before indexing.
         */
        @Keep
        data class LocationGeoJson(
            val coordinates: List<Double> = emptyList(),
            val type: String = ""
        )

        /**
         * disease also defaults to Any() rather than null.
         */
        @Keep
        data class Notes(
            val disease: Any? = Any(),
            @c_2("disease_id")
            val diseaseId: String = "",
            val notes: String = "",
            @c_2("plant_id")
            val plantId: String = ""
        )

        /**
         * severity defaults to -1, not 0, so 0 does not mean unset.
         */
        @Keep
        data class Question(
            val description: String = "",
            val images: List<String> = emptyList(),
            val lat: Double = 0.0,
            val location: String = "",
            val lon: Double = 0.0,
            @c_2("max_temperature")
            val maxTemperature: String = "",
            @c_2("min_temperature")
            val minTemperature: String = "",
            val plant: String = "",
            @c_2("plant_part")
            val plantPart: List<String> = emptyList(),
            val severity: Int = -1,
            val type: String = ""
        )
    }
}
