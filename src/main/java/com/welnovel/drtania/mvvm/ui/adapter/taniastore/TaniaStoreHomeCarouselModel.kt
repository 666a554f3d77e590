/*
 * Holds one home carousel slide's title, subtitle and image URL plus a placeholder flag.
 */
package com.welnovel.drtania.mvvm.ui.adapter.taniastore

import androidx.annotation.Keep

@Keep
data class TaniaStoreHomeCarouselModel(
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String = "",
    val placeHolder: Boolean = false
)
