/*
 * Holds a user record that Gson maps from snake_case JSON keys via SerializedName. Every field is
 * nullable and defaults to null, so any key absent from the JSON leaves its property null rather
 * than failing.
 */
package com.welnovel.drtania.model.firebasemessaging

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class for reflection-based mapping. The
 * elements of interest have no declared type, so callers must check each one's runtime type.
 */
@Keep
data class UserInfo(
    @SerializedName("farmer_address")
    val farmerAddress: FarmerAddress? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("updated_at")
    val updatedAt: Long? = null,
    @SerializedName("interest")
    val interest: List<Any>? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("created_at")
    val createdAt: Long? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("premium_info")
    val premiumInfo: PremiumInfo? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("token")
    val token: String? = null
)
