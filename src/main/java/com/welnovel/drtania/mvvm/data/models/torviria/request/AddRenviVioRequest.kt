/*
 * Body for a note with images tied to a land and a moment, shaped like the activity request but
 * without its type field.
 */
package com.welnovel.drtania.mvvm.data.models.torviria.request

import androidx.annotation.Keep
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon
import com.google.gson.annotations.SerializedName

/**
 * Kept for Gson; the property is already named land_id, and timestamp stays 0 unless set.
 */
@Keep
data class AddRenviVioRequest(
    val images: List<String> = emptyList(),
    @SerializedName("land_id")
    val land_id: String = "",
    val note: String = "",
    val point: LandCommon.Point = LandCommon.Point(),
    val thumbnails: List<String> = emptyList(),
    val timestamp: Long = 0
)
