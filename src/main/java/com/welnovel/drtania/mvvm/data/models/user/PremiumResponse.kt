/*
 * Wraps a user id and that user's PremiumInfo, both defaulting to empty values.
 */
package com.welnovel.drtania.mvvm.data.models.user

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PremiumResponse(
    @c_2("premium_info")
    val premiumInfo: PremiumInfo = PremiumInfo(),
    @c_2("user_id")
    val userId: String = ""
)
