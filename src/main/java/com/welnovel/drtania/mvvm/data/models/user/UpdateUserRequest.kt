package com.welnovel.drtania.mvvm.data.models.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking so field names stay intact for JSON mapping. Address fields and phone number
 * may be null; all other strings are non-null and default to empty, while lat and lon default to
 * 0.0.
 */
@Keep
data class UpdateUserRequest(
    // - `id` = user id in the user object
    // - `username` = username in the user object
    // - `name` = name in the user object
    // - `email` = email in the user object
    // - `password` = password in the user object
    // - `address_street` = address_street in the user object
    // - `address_district` = address_district in the user object
    // - `address_city` = address_city in the user object
    // - `address_province` = address_province in the user object
    // - `phone_number` = phone_number in the user object
    // - `lon` = longitude
    // - `lat` = latitude
    @SerializedName("address_city")
    var addressCity: String? = "",
    @SerializedName("address_district")
    var addressDistrict: String? = "",
    @SerializedName("address_province")
    var addressProvince: String? = "",
    @SerializedName("address_street")
    var addressStreet: String? = "",
    var email: String = "",
    var id: String = "",
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var name: String = "",
    var password: String = "",
    @SerializedName("phone_number")
    var phoneNumber: String? = "",
    var username: String = ""
)
