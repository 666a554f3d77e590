package com.welnovel.drtania.mvvm.data.models.torviria.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both ids default to empty strings when not passed to the constructor.
 */
@Keep
data class DeleteLandActivityRequest(
    @c_2("activity_id")
    val activityId: String = "",
    @c_2("land_id")
    val landId: String = "",
)
