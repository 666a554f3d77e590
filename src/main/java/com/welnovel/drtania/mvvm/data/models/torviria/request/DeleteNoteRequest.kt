/*
 * Body for deleting a note, addressed by its land id and record id.
 */
package com.welnovel.drtania.mvvm.data.models.torviria.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Uses the same keys as the land delete body: land_id and record_id.
 */
@Keep
data class DeleteNoteRequest(
    @SerializedName("land_id")
    val landId: String = "",
    @SerializedName("record_id")
    val recordId: String = "",
)
