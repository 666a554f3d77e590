/*
 * Price request parameters; timeframe defaults to "7" with format "day", both strings.
 */
package com.welnovel.drtania.mvvm.data.models.commodity

import androidx.annotation.Keep

@Keep
data class RequestCommodityPrice(
    var province: String = "",
    var region: String = "",
    var timeframe: String = "7",
    var timeframeFormat: String = "day"
)
