/*
 * Describes one variety by its name, its productivity text and its listed cities.
 */
package com.welnovel.drtania.mvvm.data.models.catalog.room

import androidx.annotation.Keep

@Keep
data class VarietyRoomModel(val cities: List<String> = emptyList(), val name: String = "", val productivity: String = "")
