/*
 * Holds a commodity price response read by Gson: a region and province, plus one entry per product
 * with its unit and lists of dated prices and previous closes.
 */
package com.welnovel.drtania.mvvm.data.models.commodity.price

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommodityPrice(
    val data: List<Data> = listOf(),
    @SerializedName("last_updated")
    val lastUpdated: Long = 0,
    val province: String = "",
    val region: String = ""
) {
    @Keep
    data class Data(
        @SerializedName("commodity_id")
        val commodityId: String = "",
        @SerializedName("plant_id")
        val plantId: String = "",
        @SerializedName("previous_close")
        val previousClose: List<PreviousClose> = listOf(),
        val prices: List<Price> = listOf(),
        @SerializedName("product_name")
        val productName: String = "",
        val unit: String = ""
    ) {
        /**
         * Same shape as Price; the two lists differ only by their JSON key.
         */
        @Keep
        data class PreviousClose(
            val date: Long = 0,
            val price: Int = 0
        )

        @Keep
        data class Price(
            val date: Long = 0,
            val price: Int = 0
        )
    }
}
