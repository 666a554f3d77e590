/*
 * Pairs a point amount with its timestamp; both default to zero.
 */
package com.welnovel.drtania.mvvm.data.models.user

import androidx.annotation.Keep

@Keep
data class PointHistory(val timestamp: Long = 0,
                        val point: Int = 0)
