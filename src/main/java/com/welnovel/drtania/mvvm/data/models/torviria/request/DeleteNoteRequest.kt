package com.welnovel.drtania.mvvm.data.models.torviria.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Identical fields to DeleteLandRequest; instances of the two types never compare equal.
 */
@Keep
data class DeleteNoteRequest(
    @c_2("land_id")
    val landId: String = "",
    @c_2("record_id")
    val recordId: String = "",
)
