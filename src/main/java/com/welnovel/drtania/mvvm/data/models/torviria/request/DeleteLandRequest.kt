/*
 * Body identifying a land record to delete by its land id and record id.
 */
package com.welnovel.drtania.mvvm.data.models.torviria.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Serialized as land_id and record_id; any id left unset is sent as an empty string.
 */
@Keep
data class DeleteLandRequest(
    @SerializedName("land_id")
    val landId: String = "",
    @SerializedName("record_id")
    val recordId: String = ""
)
