/*
 * Maps a reply of records shaped like land activities but without a type: each Record holds an id,
 * note, point, timestamp and image and thumbnail string lists.
 */
package com.welnovel.drtania.mvvm.data.models.torviria.response

import androidx.annotation.Keep
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon
import com.google.gson.annotations.SerializedName

@Keep
data class RenviVioResponse(
    val records: List<Record> = listOf()
) {
    @Keep
    data class Record(
        @SerializedName("_id")
        val id: String = "",
        val images: List<String> = listOf(),
        val note: String = "",
        val point: LandCommon.Point = LandCommon.Point(),
        val thumbnails: List<String> = listOf(),
        val timestamp: Long = 0
    )
}
