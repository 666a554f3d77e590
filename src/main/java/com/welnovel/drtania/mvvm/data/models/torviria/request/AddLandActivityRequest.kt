/*
 * Body for logging an activity on a land; Gson writes landId under the JSON key land_id.
 */
package com.welnovel.drtania.mvvm.data.models.torviria.request

import androidx.annotation.Keep
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon
import com.google.gson.annotations.SerializedName

/**
 * Keep preserves field names for Gson's reflection; unset fields serialize as empty strings, empty
 * lists or zero.
 */
@Keep
data class AddLandActivityRequest(
    val images: List<String> = emptyList(),
    @SerializedName("land_id")
    val landId: String = "",
    val note: String = "",
    val point: LandCommon.Point = LandCommon.Point(),
    val thumbnails: List<String> = emptyList(),
    val timestamp: Long = 0,
    val type: String = ""
)
