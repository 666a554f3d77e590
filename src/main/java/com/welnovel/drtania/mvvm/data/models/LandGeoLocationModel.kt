/*
 * Pairs a land ID with its city, district and province, all defaulting to empty strings.
 */
package com.welnovel.drtania.mvvm.data.models

import androidx.annotation.Keep

@Keep
data class LandGeoLocationModel(
    var landId: String = "",
    var city: String = "",
    var district: String = "",
    var province: String = ""
)
