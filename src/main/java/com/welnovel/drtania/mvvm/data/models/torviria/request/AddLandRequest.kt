/*
 * Body for creating a land with its area, plants, point, size and owner; Gson writes sizeUnit and
 * userId as size_unit and user_id.
 */
package com.welnovel.drtania.mvvm.data.models.torviria.request

import androidx.annotation.Keep
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so callers set only what they know; active starts false and size
 * starts at 0.0.
 */
@Keep
data class AddLandRequest(
    val active: Boolean = false,
    val area: List<LandCommon.Area> = emptyList(),
    val images: List<String> = listOf(),
    val name: String = "",
    val plants: List<LandCommon.Plant> = listOf(),
    val point: LandCommon.Point = LandCommon.Point(),
    val size: Double = 0.0,
    @SerializedName("size_unit")
    val sizeUnit: String = "",
    val thumbnails: List<String> = emptyList(),
    @SerializedName("user_id")
    val userId: String = ""
)
