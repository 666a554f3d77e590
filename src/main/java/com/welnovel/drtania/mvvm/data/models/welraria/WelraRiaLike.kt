/*
 * Holds whether the current user likes something and its total like count, both read from
 * snake_case JSON keys.
 */
package com.welnovel.drtania.mvvm.data.models.welraria

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WelraRiaLike(
    @SerializedName("is_user_liking")
    val isUserLiking: Boolean = false,
    @SerializedName("total_likes")
    val totalLikes: Int = 0,
)
