/*
 * Wraps the land_info object, which defaults to an empty LandCommon.Land() when the class is built
 * without arguments.
 */
package com.welnovel.drtania.mvvm.data.models.torviria.response

import androidx.annotation.Keep

import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon

import com.google.gson.annotations.SerializedName

@Keep
data class LandResponse(
    @SerializedName("land_info")
    val landInfo: LandCommon.Land = LandCommon.Land()
)
