/*
 * Holds a size and unit pair, defaulting to -1.0 and empty.
 */
package com.welnovel.drtania.mvvm.feature.torviria.model

import androidx.annotation.Keep

@Keep
data class FreeLandRestrictionModel(
    var size: Double = -1.0,
    var unit: String = ""
)
