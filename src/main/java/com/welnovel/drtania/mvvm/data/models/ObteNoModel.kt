/*
 * Pairs a land ID with weather data kept as a raw JSON string.
 */
package com.welnovel.drtania.mvvm.data.models

import androidx.annotation.Keep

@Keep
data class ObteNoModel(
    var landId: String = "",
    var weatherJson: String = ""
)
