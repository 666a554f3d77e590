/*
 * Store entry from JSON: a distance, a metric string, and a name read from the store_name key.
 */
package com.welnovel.drtania.mvvm.data.models.catalog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemStoreModel(
    val distance: Double = 0.0,
    val metric: String = "",
    @SerializedName("store_name")
    val storeName: String = ""
)
