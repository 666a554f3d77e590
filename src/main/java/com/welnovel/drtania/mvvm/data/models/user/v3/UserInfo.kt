/*
 * Holds a user's profile as Gson reads it from JSON, with SerializedName mapping snake_case keys
 * onto the Kotlin properties. Nested classes group the farm address, the periods of past interests
 * and the last activity position. Because every parameter has a default, Kotlin adds a no-argument
 * constructor, so keys missing from the JSON keep these defaults.
 */
package com.welnovel.drtania.mvvm.data.models.user.v3

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.welnovel.drtania.mvvm.data.models.user.PointHistory
import com.welnovel.drtania.mvvm.data.models.user.PremiumInfo

/**
 * Keep stops code shrinking from removing or renaming members that Gson fills by reflection. A
 * missing point reads as -1 but a missing total_point as 0. Only interest, isEmailVerified and
 * premiumInfo can be reassigned after parsing.
 */
@Keep
data class UserInfo(
    @SerializedName("created_at") val createdAt: Long = 0,
    val email: String = "",
    @SerializedName("farmer_address")
    val farmerAddress: FarmerAddress = FarmerAddress(),
    @SerializedName("_id")
    val id: String = "",
    var interest: List<String> = listOf(),
    @SerializedName("interest_history") val interestHistory: List<InterestHistory> =
        listOf(),
    @SerializedName("is_email_verified") var isEmailVerified: Boolean = false,
    @SerializedName("land_area") val landArea: String? = "",
    @SerializedName("land_area_format") val landAreaFormat: String = "",
    @SerializedName("last_activity") val lastActivity: LastActivity = LastActivity(),
    val name: String = "",
    val phone: String = "",
    val point: Int = -1,
    @SerializedName("point_history") val pointHistory: List<PointHistory> = listOf(),
    @SerializedName("premium_info") var premiumInfo: PremiumInfo = PremiumInfo(),
    val profession: String = "",
    @SerializedName("profile_picture_url") val profilePictureUrl: String = "",
    val purpose: String = "",
    val token: String = "",
    @SerializedName("total_point") val totalPoint: Int = 0,
    @SerializedName("type_of_farmer") val typeOfFarmer: String = "",
    @SerializedName("updated_at") val updatedAt: Long = 0,
    val username: String = "",
) {
    /**
     * Missing coordinates read as 0.0, not null.
     */
    @Keep
    data class FarmerAddress(
        val city: String = "",
        val lat: Double = 0.0,
        val lon: Double = 0.0,
    )
    /**
     * Each entry pairs an interest list with its start and end dates, both 0 when absent.
     */
    @Keep
    data class InterestHistory(
        @SerializedName("end_date")
        val endDate: Long = 0,
        val interest: List<String> = listOf(),
        @SerializedName("start_date")
        val startDate: Long = 0,
    )
    /**
     * Missing time and coordinates all read as 0.
     */
    @Keep
    data class LastActivity(
        val lat: Double = 0.0,
        val lon: Double = 0.0,
        val time: Long = 0,
    )
}
