package com.welnovel.drtania.mvvm.data.models.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * - interest = List of Strings (interests)
 */
@Keep
data class UserRequest(
    var id: String = "",
    @SerializedName("address_city")
    var addressCity: String = "",
    var email: String = "",
    var experience: Int = 0,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var name: String = "",
    @SerializedName("phone_number")
    var phoneNumber: String = "",
    var profession: String = "",
    var purpose: String = "",
    var spending: Long = 0L,
    @SerializedName("type_of_farmer")
    var typeOfFarmer: String  = "",
    var username: String = "",
    @SerializedName("interest")
    var interests: List<String> = emptyList()
)
