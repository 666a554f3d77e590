package com.welnovel.drtania.mvvm.data.models.torviria.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Same two string fields as DeleteNoteRequest, both empty unless given.
 */
@Keep
data class DeleteLandRequest(
    @c_2("land_id")
    val landId: String = "",
    @c_2("record_id")
    val recordId: String = ""
)
