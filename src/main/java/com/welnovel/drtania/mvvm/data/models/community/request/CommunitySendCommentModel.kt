/*
 * Holds the body for posting a community comment, which Gson serializes with snake_case keys; the
 * optional Payload nests disease, plant and type identifiers that default to empty strings.
 */
package com.welnovel.drtania.mvvm.data.models.community.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommunitySendCommentModel(
    var answer: String = "",
    @SerializedName("community_id") var communityId: String = "",
    var payload: Payload? = null,
    @SerializedName("user_id") var userId: String = ""
) {
    @Keep
    data class Payload(
        @SerializedName("disease_id") val diseaseId: String = "",
        @SerializedName("plant_id") val plantId: String = "",
        val type: String = ""
    )
}
