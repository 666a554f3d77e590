/*
 * Holds a commodity insight parsed by Gson: the highest and lowest province names, plus max/min
 * pairs at national, province and region level, each in its own nested class.
 */
package com.welnovel.drtania.mvvm.data.models.commodity.insight

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommodityInsight(
    @SerializedName("highest_province")
    val highestProvince: String = "",
    @SerializedName("lowest_province")
    val lowestProvince: String = "",
    @SerializedName("national_data")
    val nationalData: NationalData = NationalData(),
    @SerializedName("province_data")
    val provinceData: ProvinceData = ProvinceData(),
    @SerializedName("region_data")
    val regionData: RegionData = RegionData()
){
    /**
     * Every parameter has a default, so a missing max or min key stays 0, while an explicit JSON
     * null becomes null.
     */
    @Keep
    data class NationalData(
        val max: Int? = 0,
        val min: Int? = 0
    )

    @Keep
    data class ProvinceData(
        val max: Int? = 0,
        val min: Int? = 0
    )

    @Keep
    data class RegionData(
        val max: Int? = 0,
        val min: Int? = 0
    )
}
