/*
 * Describes what a comment's payload refers to: a disease by id, name and image, its plant, and a
 * type string, all defaulting to empty.
 */
package com.welnovel.drtania.mvvm.data.models.community

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommunityCommentPayload(
    @SerializedName("disease_id")
    val diseaseId: String = "",
    @SerializedName("disease_image")
    val diseaseImage: String = "",
    @SerializedName("disease_name")
    val diseaseName: String = "",
    @SerializedName("plant_id")
    val plantId: String = "",
    val type: String = ""
)
