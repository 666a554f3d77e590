/*
 * Holds a user's profile as it arrives in JSON, with snake_case keys mapped to Kotlin names
 * through SerializedName. Every property has a default, so a key missing from the payload leaves
 * an empty string, zero, empty list or a fresh nested object.
 */
package com.welnovel.drtania.mvvm.data.models.user.v5

import androidx.annotation.Keep
import com.welnovel.drtania.mvvm.data.models.user.PointHistory
import com.welnovel.drtania.mvvm.data.models.user.PremiumInfo
import com.google.gson.annotations.SerializedName

/**
 * Only isEmailVerified, point, premiumInfo and totalPoint are var and can change in place. Purpose
 * and typeOfFarmer are nullable, so callers must handle null there.
 */
@Keep
data class UserInfo2(
    @SerializedName("created_at")
    val createdAt: Long = 0,
    val email: String = "",
    val experience: String = "",
    @SerializedName("farmer_address")
    val farmerAddress: FarmerAddress = FarmerAddress(),
    @SerializedName("_id")
    val id: String = "",
    val interest: List<String> = listOf(),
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
    val pointHistory: List<PointHistory> = listOf(),
    @SerializedName("premium_info")
    var premiumInfo: PremiumInfo = PremiumInfo(),
    val profession: String = "",
    @SerializedName("profile_picture_url")
    val profilePictureUrl: String = "",
    val purpose: String? = "",
    val spending: Long = 0,
    @SerializedName("total_point")
    var totalPoint: Int = 0,
    @SerializedName("type_of_farmer")
    val typeOfFarmer: String? = "",
    @SerializedName("updated_at")
    val updatedAt: Long = 0,
    val username: String = ""
) {
    /**
     * A missing location reads as an empty city at coordinates 0.0, 0.0, not as absent.
     */
    @Keep
    data class FarmerAddress(
        val city: String = "",
        val lat: Double = 0.0,
        val lon: Double = 0.0
    )
}
