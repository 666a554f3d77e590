/*
 * Holds the data sent when editing a record on a land; Gson writes landId and recordId as land_id
 * and record_id.
 */
package com.welnovel.drtania.mvvm.data.models.torviria.request

import androidx.annotation.Keep
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon
import com.google.gson.annotations.SerializedName

/**
 * Defaults let a caller set only some fields; the rest keep empty or zero values.
 */
@Keep
data class EditRenviVioRequest(
    val images: List<String> = emptyList(),
    @SerializedName("land_id")
    val landId: String = "",
    @SerializedName("record_id")
    val recordId: String = "",
    val note: String = "",
    val point: LandCommon.Point = LandCommon.Point(),
    val thumbnails: List<String> = emptyList(),
    val timestamp: Long = 0
)
