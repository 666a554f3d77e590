/*
 * Models one feed entry that wraps a CommunityPost read from the JSON key "post", along with
 * author details, likes, contributors, comments and counters.
 */
package com.welnovel.drtania.mvvm.data.models.community

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Nullable fields such as askedAt, comments and rating can be null after parsing, and
 * numOfComments is stored apart from the comments list.
 */
@Keep
data class PayloadFeed(
    @SerializedName("asked_at")
    val askedAt: Long? = 0,
    val closed: Boolean = false,
    val comments: MutableList<CommunityComment>? = null,
    @SerializedName("post")
    val communityPost: CommunityPost = CommunityPost(),
    val contributors: MutableList<String>? = null,
    val from: String = "",
    @SerializedName("from_name")
    val fromName: String = "",
    @SerializedName("profile_picture_url")
    val profilePictureUrl: String? = "",
    @SerializedName("from_premium_status")
    val fromPremiumStatus: String = "",
    @SerializedName("_id")
    val id: String = "",
    val likes: List<String> = emptyList(),
    @SerializedName("num_of_comments")
    val numOfComments: Int = 0,
    @SerializedName("rating")
    val rating: String? = null,
    val weight: Double = 0.0
)
