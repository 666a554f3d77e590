/*
 * Carries a land's editable fields, including plants, area and size with its unit, for Gson to
 * serialize into an edit request.
 */
package com.welnovel.drtania.mvvm.data.models.torviria.request

import androidx.annotation.Keep
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon
import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so a caller can build a default instance and then assign fields one at a
 * time.
 */
@Keep
data class EditLandRequest(
    var active: Boolean = false,
    var area: List<LandCommon.Area> = emptyList(),
    var images: List<String> = emptyList(),
    @SerializedName("land_id")
    var landId: String = "",
    var name: String = "",
    var plants: List<LandCommon.Plant> = emptyList(),
    var point: LandCommon.Point = LandCommon.Point(),
    var size: Double = 0.0,
    @SerializedName("size_unit")
    var sizeUnit: String = "",
    var thumbnails: List<String> = emptyList()
)
