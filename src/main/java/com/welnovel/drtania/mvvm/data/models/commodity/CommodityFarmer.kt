/*
 * Gson model with two farmer counts; inCity maps to JSON key in_city.
 */
package com.welnovel.drtania.mvvm.data.models.commodity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommodityFarmer(
    val all: Int = 0,
    @field:SerializedName("in_city")
    val inCity: Int = 0
)
