/*
 * Generic wrapper holding a catalog list of any item type.
 */
package com.welnovel.drtania.mvvm.data.models.catalog.remote

import androidx.annotation.Keep

@Keep
data class CatalogRemoteResponse<T>(
    val catalog : List<T> = emptyList()
)
