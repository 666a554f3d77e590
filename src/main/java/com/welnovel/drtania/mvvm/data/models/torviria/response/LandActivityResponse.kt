/*
 * Maps a reply that lists land activities: each Activity holds an id, a note, a location point, a
 * timestamp, a type string and lists of image and thumbnail strings, all empty by default.
 */
package com.welnovel.drtania.mvvm.data.models.torviria.response

import androidx.annotation.Keep
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon
import com.google.gson.annotations.SerializedName

@Keep
data class LandActivityResponse(
    val activities: List<Activity> = listOf()
) {
    @Keep
    data class Activity(
        @SerializedName("_id")
        val id: String = "",
        val images: List<String> = listOf(),
        val note: String = "",
        val point: LandCommon.Point = LandCommon.Point(),
        val thumbnails: List<String> = listOf(),
        val timestamp: Long = 0,
        val type: String = ""
    )
}
