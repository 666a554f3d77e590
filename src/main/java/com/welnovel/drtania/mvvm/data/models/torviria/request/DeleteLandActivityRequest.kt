/*
 * Body naming the activity to delete together with its land id.
 */
package com.welnovel.drtania.mvvm.data.models.torviria.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson sends the two ids under the keys activity_id and land_id.
 */
@Keep
data class DeleteLandActivityRequest(
    @SerializedName("activity_id")
    val activityId: String = "",
    @SerializedName("land_id")
    val landId: String = "",
)
