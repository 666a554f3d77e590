/*
 * Models one community comment as Gson reads it: the answer text and time, author details, and an
 * optional disease payload.
 */
package com.welnovel.drtania.mvvm.data.models.community

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only profilePictureUrl and payload are typed nullable; payload defaults to null, every other
 * field to zero or empty.
 */
@Keep
data class CommunityComment(
    val answer: String = "",
    @SerializedName("answered_at")
    val answeredAt: Long = 0,
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("profile_picture_url")
    val profilePictureUrl: String? = "",
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("user_name")
    val userName: String = "",
    @SerializedName("user_premium_status")
    val userPremiumStatus: String = "",
    @SerializedName("user_type")
    val userType: String = "",
    @SerializedName("payload")
    val payload: CommunityCommentPayload? = null
)
