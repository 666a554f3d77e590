/*
 * Wraps the list of product models, which is empty by default.
 */
package com.welnovel.drtania.mvvm.data.models.catalog.remote

import androidx.annotation.Keep

@Keep
data class ProductResponse(
    val products : List<ProductRemoteModel> = emptyList()
)
