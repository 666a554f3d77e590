package app.bravelix

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A plant chosen for a land: its catalog icon, id and name, its planting and harvesting dates
 * (as shown and in epoch millis) and the variety note. It travels between the land sheets and
 * TorviRiaAddPlantActivity as the "selected_plant" extra.
 */
@Parcelize
data class ActivityItem2(
    val idDrawable: Int?,
    val idPlant: String,
    val plantName: String,
    val plantingDate: String,
    val plantingTimestamp: Long,
    val harvestingDate: String,
    val harvestingTimestamp: Long,
    val note: String
) : Parcelable
