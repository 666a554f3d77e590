/*
 * Holds one billing history record parsed with Gson, mapping JSON keys like _id and purchase_token
 * onto properties with empty defaults.
 */
package com.welnovel.drtania.mvvm.data.models.billing

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class BillingHistory(
    @c_2("_id")
    val id: String? = "",
    val method: String = "",
    val start: Double = 0.0,
    val end: Double = 0.0,
    @c_2("promo_code")
    val promoCode: String = "",
    @c_2("purchase_token")
    val purchaseToken: String = "",
)
