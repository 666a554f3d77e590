/*
 * Holds a Gson-parsed list of provinces, each paired with its region names; an absent list stays
 * empty.
 */
package com.welnovel.drtania.mvvm.data.models.commodity.location

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommodityLocation(
    @SerializedName("locations_data")
    val locationsData: List<LocationsData> = emptyList()
){
    @Keep
    data class LocationsData(
        val province: String = "",
        val regions: List<String> = emptyList()
    )
}
