/*
 * Gson model of an address in which every field is optional, so JSON keys that are missing stay
 * null.
 */
package com.welnovel.drtania.model.firebasemessaging

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * district is Any?, so Gson keeps whatever JSON type arrives in that field.
 */
@Keep
data class FarmerAddress(

	@field:SerializedName("province")
	val province: String? = null,

	@field:SerializedName("city")
	val city: String? = null,

	@field:SerializedName("street")
	val street: String? = null,

	@field:SerializedName("district")
	val district: Any? = null,

	@field:SerializedName("lon")
	val lon: String? = null,

	@field:SerializedName("lat")
	val lat: String? = null
)
