package com.welnovel.drtania.mvvm.data.models.community.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * All properties have defaults, so a no-argument constructor exists; payload stays null until set.
 */
@Keep
data class CommunitySendCommentModel(
    var answer: String = "",
    @c_2("community_id") var communityId: String = "",
    var payload: Payload? = null,
    @c_2("user_id") var userId: String = ""
) {
    @Keep
    data class Payload(
        @c_2("disease_id") val diseaseId: String = "",
        @c_2("plant_id") val plantId: String = "",
        val type: String = ""
    )
}
