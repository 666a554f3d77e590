/*
 * Holds one home promotion's id, title, category, action, images and start and end values.
 */
package com.welnovel.drtania.mvvm.ui.adapter.taniastore

import androidx.annotation.Keep

/**
 * Every field defaults to empty or 0L.
 */
@Keep
data class TaniaStoreHomePromoModel(
    val action: String = "",
    val end: Long = 0L,
    val start: Long = 0L,
    val category: String = "",
    val background: String = "",
    val image: String = "",
    val promoId: String = "",
    val title: String = ""
)
