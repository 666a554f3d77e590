/*
 * Holds a user's premium subscription state, mapping snake_case JSON keys onto camelCase
 * properties through the aliased SerializedName annotation, while unannotated fields keep their
 * own names as keys. Every property has a default, so an instance can be built without arguments.
 */
package com.welnovel.drtania.mvvm.data.models.user

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PremiumInfo(
    @c_2("first_start")
    var firstStart: Long = 0,
    @c_2("grace_period_day")
    var gracePeriodDay: String = "",
    var history: List<History> = listOf(),
    var method: String? = "",
    @c_2("premium_end")
    var premiumEnd: Long = 0,
    @c_2("premium_start")
    var premiumStart: Long = 0,
    @c_2("previous_subscribe")
    var previousSubscribe : Boolean = false,
    @c_2("promo_code")
    var promoCode: String? = "",
    @c_2("purchase_token")
    var purchaseToken: String = "",
    @c_2("question_quota")
    var questionQuota: Int = 0,
    var status: String = "",
    @c_2("subscription_status")
    var subscriptionStatus: String = ""
) {
    /**
     * One past premium period: unlike the outer timestamps, start and end are nullable, and id
     * reads from the `_id` key.
     */
    @Keep
    data class History(
        var end: Long? = 0,
        @c_2("_id")
        var id: String = "",
        var method: String? = "",
        @c_2("promo_code")
        var promoCode: String? = "",
        @c_2("purchase_token")
        var purchaseToken: String = "",
        var start: Long? = 0
    )
}
