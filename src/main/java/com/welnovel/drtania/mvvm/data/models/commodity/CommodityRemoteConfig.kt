/*
 * Premium-content toggle plus an integer list; defaults are disabled and empty.
 */
package com.welnovel.drtania.mvvm.data.models.commodity

import androidx.annotation.Keep

@Keep
data class CommodityRemoteConfig(
    val isPremiumContentEnabled: Boolean = false,
    val premiumContent: List<Int> = listOf()
)
