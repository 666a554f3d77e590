package com.welnovel.drtania.mvvm.data.models.commodity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class CommodityFarmer(
    val all: Int = 0,
    @field:JsonName("in_city")
    val inCity: Int = 0
)
