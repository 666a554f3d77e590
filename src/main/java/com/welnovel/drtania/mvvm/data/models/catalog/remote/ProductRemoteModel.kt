/*
 * Describes one product as received remotely; Gson maps the snake_case keys and the
 * underscore-prefixed id key onto Kotlin property names.
 */
package com.welnovel.drtania.mvvm.data.models.catalog.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, so reflective JSON mapping still
 * finds its fields; every parameter has a default, giving Kotlin a no-argument constructor.
 */
@Keep
data class ProductRemoteModel(
    @SerializedName("active_ingredients") val activeIngredients: List<String> = emptyList(),
    @SerializedName("active_ingredients_specific") val activeIngredientsSpecific: List<String> = emptyList(),
    val category: String? = "",
    val description: String = "",
    val discount: Int = 0,
    val function: String = "",
    @SerializedName("_id") val id: String = "",
    @SerializedName("max_price") val maxPrice: Int = 0,
    val name: String = "",
    val price: Int = 0,
    @SerializedName("product_images") val productImages: List<String> = emptyList(),
    val sku: String? = "",
    val type: String = "",
    val url: String = "",
    val weight: String = "",
    val plants: List<String> = emptyList()
)
