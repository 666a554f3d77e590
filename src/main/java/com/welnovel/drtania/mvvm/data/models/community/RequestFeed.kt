/*
 * Mutable parameters for requesting a community feed page, each with a default value.
 */
package com.welnovel.drtania.mvvm.data.models.community

import androidx.annotation.Keep

/**
 * A bare instance means group 1, user "GUEST", coordinates 0.0 and no personalization.
 */
@Keep
data class RequestFeed (
    var group: Int = 1,
    var filter: String = "",
    var type: String = "",
    var sortBy: String = "",
    var lon: Double? = 0.0,
    var lat: Double? = 0.0,
    var personalization: Boolean = false,
    var userId: String? = "GUEST"
)
