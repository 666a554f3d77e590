/*
 * Pairs one plant id with one disease id, linking the two records.
 */
package com.welnovel.drtania.mvvm.data.models.catalog.room

import androidx.annotation.Keep

@Keep
data class PlantFullRelationCrossRef(
    val plantId: String,
    val diseaseId: String
)
