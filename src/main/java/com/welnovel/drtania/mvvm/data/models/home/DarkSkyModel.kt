/*
 * Holds a fetched data string with its coordinates and last fetch time, defaulting to empty or
 * zero.
 */
package com.welnovel.drtania.mvvm.data.models.home

import androidx.annotation.Keep

@Keep
data class DarkSkyModel(
    val data: String = "",
    val lastTimeFetched: Int = 0,
    val lat: Double = 0.0,
    val lon: Double = 0.0
)
