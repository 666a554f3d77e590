/*
 * Holds a short user profile preview with name, username, picture, premium status and interests,
 * all defaulting to empty.
 */
package com.welnovel.drtania.mvvm.data.models.community

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PayloadSneakPeek(
    val interest: List<String> = emptyList(),
    val name: String = "",
    @SerializedName("premium_status")
    val premiumStatus: String = "",
    @SerializedName("profile_picture_url")
    val profilePictureUrl: String = "",
    val username: String = ""
)
