/*
 * Gson model of subscription details in which every field is nullable, so absent keys stay null.
 */
package com.welnovel.drtania.model.firebasemessaging

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * previous_subscribe is Boolean?, so a missing value stays distinct from false.
 */
@Keep
data class PremiumInfo(

	@field:SerializedName("premium_end")
	val premiumEnd: Long? = null,

	@field:SerializedName("grace_period_day")
	val gracePeriodDay: String? = null,

	@field:SerializedName("promo_code")
	val promoCode: String? = null,

	@field:SerializedName("premium_start")
	val premiumStart: Long? = null,

	@field:SerializedName("previous_subscribe")
	val previousSubscribe: Boolean? = null,

	@field:SerializedName("status")
	val status: String? = null
)
