/*
 * Holds the single applink string from a response, empty by default.
 */
package com.welnovel.drtania.mvvm.data.models.billing

import androidx.annotation.Keep

@Keep
data class LinkAjaResponse(
    val applink: String = ""
)
