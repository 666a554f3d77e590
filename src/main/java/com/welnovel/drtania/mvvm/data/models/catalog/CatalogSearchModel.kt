/*
 * Holds one catalog search result as two lists: plants, each with its diseases, and diseases on
 * their own; both start empty.
 */
package com.welnovel.drtania.mvvm.data.models.catalog

import androidx.annotation.Keep
import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases

@Keep
data class CatalogSearchModel(
    val plants: List<PlantWithDiseases> = ArrayList(),
    val diseases: List<DiseaseRoomModel> = ArrayList()
)
