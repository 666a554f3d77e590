/*
 * Maps a response with premium_info, user_id and total_point keys; totalPoint is the one var, so
 * it can change after parsing.
 */
package com.welnovel.drtania.mvvm.data.models.billing

import androidx.annotation.Keep

import com.welnovel.drtania.mvvm.data.models.user.PremiumInfo

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PremiumResponse(
    @c_2("premium_info")
    val premiumInfo: PremiumInfo = PremiumInfo(),
    @c_2("user_id")
    val userId: String? = "",
    @c_2("total_point")
    var totalPoint: Int = 0
)
