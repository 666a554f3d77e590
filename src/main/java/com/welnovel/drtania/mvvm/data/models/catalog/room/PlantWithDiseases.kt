/*
 * Pairs one plant record with the list of its disease records.
 */
package com.welnovel.drtania.mvvm.data.models.catalog.room

import androidx.annotation.Keep

@Keep
data class PlantWithDiseases(
    var plant: PlantRoomModel,

    var diseases: List<DiseaseRoomModel>
)
