/*
 * Pairs a list of interest strings with a start timestamp that defaults to zero.
 */
package com.welnovel.drtania.mvvm.data.models.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills startDate from the start_date key.
 */
@Keep
data class InterestHistory(val interest: List<String> = listOf(),
                           @SerializedName("start_date") val startDate: Long = 0)
