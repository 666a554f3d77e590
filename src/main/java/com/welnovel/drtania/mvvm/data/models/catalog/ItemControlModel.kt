/*
 * Mutable holder for one control entry: a title, a description, its products and active ingredient
 * names, all empty by default.
 */
package com.welnovel.drtania.mvvm.data.models.catalog

import androidx.annotation.Keep
import com.welnovel.drtania.mvvm.data.models.catalog.remote.ProductRemoteModel

@Keep
data class ItemControlModel(
    var title: String = "",
    var desc: String = "",
    var products: List<ProductRemoteModel> = emptyList(),
    var activeIngredients: List<String> = emptyList()
)
