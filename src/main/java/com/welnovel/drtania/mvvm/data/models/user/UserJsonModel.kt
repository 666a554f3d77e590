/*
 * Maps a JSON user payload: the "user_id" string and a "user_info" object, which defaults to an
 * empty UserInfo.
 */
package com.welnovel.drtania.mvvm.data.models.user

import androidx.annotation.Keep
import com.welnovel.drtania.mvvm.data.models.user.v5.UserInfo
import com.google.gson.annotations.SerializedName

@Keep
data class UserJsonModel(
    @SerializedName("user_id")
    private var userId: String? = "",
    @SerializedName("user_info")
    var userInfo: UserInfo = UserInfo()
)
