/*
 * Request body carrying a user id, serialized as user_id, and its interest strings.
 */
package com.welnovel.drtania.mvvm.data.models.user

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RegisterInterestRequest(
    @SerializedName("user_id")
    var userId: String = "",
    var interest: List<String> = listOf()
)
