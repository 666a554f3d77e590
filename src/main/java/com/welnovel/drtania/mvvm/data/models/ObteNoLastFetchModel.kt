/*
 * Pairs a land ID with a lastFetch timestamp that defaults to zero.
 */
package com.welnovel.drtania.mvvm.data.models

import androidx.annotation.Keep

@Keep
data class ObteNoLastFetchModel(
    var landId: String = "",
    var lastFetch: Long = 0L,
)
