/*
 * Wraps a reply's lands list, left empty when the key is absent.
 */
package com.welnovel.drtania.mvvm.data.models.torviria.response

import androidx.annotation.Keep
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon

@Keep
data class LandCollectionResponse(
    val lands: List<LandCommon.Land> = listOf()
)
