/*
 * Holds one page of store products as Gson parses it from JSON, with the paging counters kept
 * beside the product list. SerializedName maps snake_case JSON keys to Kotlin property names.
 * Every property has a default, so Kotlin generates a no-argument constructor and any key missing
 * from the JSON keeps its default.
 */
package com.welnovel.drtania.mvvm.data.models.taniastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing these fields, which Gson finds by reflection.
 */
@Keep
data class TaniaStoreProductsResponse(
    val page: Int = 0,
    @SerializedName("page_size")
    val pageSize: Int = 0,
    val products: List<Product> = emptyList(),
    @SerializedName("total_pages")
    val totalPages: Int = 0,
    @SerializedName("total_products")
    val totalProducts: Int = 0
) {
    /**
     * Prices are whole-number Ints. maxPrice, dose, sku, promoId and both shop URLs are nullable,
     * so callers must handle null for them.
     */
    @Keep
    data class Product(
        @SerializedName("active_ingredients")
        val activeIngredients: List<String> = emptyList(),
        @SerializedName("active_ingredients_specific")
        val activeIngredientsSpecific: List<String> = emptyList(),
        val description: String = "",
        @SerializedName("discounted_price")
        val discountedPrice: Int = 0,
        val diseases: List<String> = emptyList(),
        val dose: String? = "",
        val function: String = "",
        @SerializedName("_id")
        val id: String = "",
        val manufacturer: String = "",
        @SerializedName("max_price")
        val maxPrice: Int? = 0,
        val name: String = "",
        val plants: List<String> = emptyList(),
        val price: Int = 0,
        @SerializedName("product_images")
        val productImages: List<String> = emptyList(),
        @SerializedName("promo_id")
        val promoId: String? = "",
        val sku: String? = "",
        val type: String = "",
        @SerializedName("updated_at")
        val updatedAt: Long = 0,
        @SerializedName("url_shopee")
        val urlShopee: String? = "",
        @SerializedName("url_tokopedia")
        val urlTokopedia: String? = "",
        val weight: String = ""
    )
}
