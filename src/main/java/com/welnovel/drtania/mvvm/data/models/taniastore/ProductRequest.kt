/*
 * Holds paging and filter values for a product query; it starts at page 1 with five items per
 * page, and every filter string starts null.
 */
package com.welnovel.drtania.mvvm.data.models.taniastore

import androidx.annotation.Keep

@Keep
data class ProductRequest(
    var page: Int = 1,
    var pageSize: Int = 5,
    var types: String? = null,
    var diseases: String? = null,
    var plants: String? = null,
    var manufacturers: String? = null,
    var promoIds: String? = null,
    var sortBy: String? = null,
    var categories: String? = null,
    var activeIngredients: String? = null
)
