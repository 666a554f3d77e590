/*
 * Gson-mapped page of feed items with its paging metadata, where snake_case JSON keys are bound
 * through @SerializedName.
 */
package com.welnovel.drtania.mvvm.data.models.community

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The payload field is nullable, so readers must handle both a null list and an empty one.
 */
@Keep
data class ResponseFeed(
    val message: String = "",
    val page: Int = 0,
    @SerializedName("per_page")
    val perPage: Int = 0,
    val status: Int = 0,
    val total: Int = 0,
    @SerializedName("total_pages")
    val totalPages: Int = 0,
    @SerializedName("payload")
    val payload: List<PayloadFeed>? = emptyList()
)
