/*
 * Holds a user's profile as read from JSON, with snake_case keys mapped to Kotlin properties
 * through @SerializedName and a nested farmer address holding a city and coordinates. Every
 * constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 */
package com.welnovel.drtania.mvvm.data.models.user.v5

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.welnovel.drtania.mvvm.data.models.user.PointHistory
import com.welnovel.drtania.mvvm.data.models.user.PremiumInfo

@Keep
data class UserInfo(
    @SerializedName("created_at")
    val createdAt: Long = 0L,
    val email: String = "",
    @SerializedName("email_verification_expire")
    val emailVerificationExpire: Long? = 0L,
    @SerializedName("email_verification_token")
    val emailVerificationToken: String = "",
    val experience: String = "",
    @SerializedName("farmer_address")
    val farmerAddress: FarmerAddress = FarmerAddress(),
    @SerializedName("_id")
    val id: String = "",
    val interest: List<String> = emptyList(),
    @SerializedName("is_email_verified")
    var isEmailVerified: Boolean = false,
    @SerializedName("land_area")
    val landArea: Double = 0.0,
    @SerializedName("land_area_format")
    val landAreaFormat: String = "",
    val name: String = "",
    val phone: String = "",
    var point: Int = 0,
    @SerializedName("point_history")
    val pointHistory: List<PointHistory> = emptyList(),
    @SerializedName("premium_info")
    var premiumInfo: PremiumInfo = PremiumInfo(),
    val profession: String = "",
    @SerializedName("profile_picture_url")
    val profilePictureUrl: String = "",
    val purpose: String = "",
    val spending: Int = 0,
    @SerializedName("total_point")
    var totalPoint: Int = 0,
    @SerializedName("type_of_farmer")
    val typeOfFarmer: String = "",
    @SerializedName("updated_at")
    val updatedAt: Long = 0L,
    val username: String = "",
) {
    /**
     * Defaults give an empty city and 0.0 for lat and lon, so a missing address reads as
     * coordinates (0.0, 0.0) rather than null.
     */
    @Keep
    data class FarmerAddress(
        val city: String = "",
        val lat: Double = 0.0,
        val lon: Double = 0.0
    )
}
