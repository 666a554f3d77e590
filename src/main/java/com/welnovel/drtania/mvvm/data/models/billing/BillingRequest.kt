/*
 * Carries a billing request as mutable properties for Gson; renamed fields go out as keys such as
 * user_id and timeframe_format, while productId keeps its name.
 */
package com.welnovel.drtania.mvvm.data.models.billing

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class BillingRequest(
    var type: String = "",
    @c_2("user_id")
    var userId: String = "",
    var productId: String = "",
    @c_2("purchase_token")
    var purchaseToken: String = "",
    @c_2("timeframe")
    var timeFrame: String = "",
    @c_2("timeframe_format")
    var timeFrameFormat: String = "",
    var price: String = "",
    @c_2("promo_code")
    var promoCode: String = "",
)
