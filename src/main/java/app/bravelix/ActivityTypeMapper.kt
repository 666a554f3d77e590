package app.bravelix

import com.welnovel.drtania.R

/**
 * The activity kinds a land can record, keyed as the backend names them. Activities and
 * recommendations of any other type map to null and are left out where they are listed.
 */
object ActivityTypeMapper {
    val activities = listOf(
        ActivityItem("watering", "Penyiraman", R.drawable.ic_activity_watering),
        ActivityItem("fertilizing", "Pemupukan", R.drawable.ic_activity_fertilizing),
        ActivityItem("weeding", "Penyiangan", R.drawable.ic_activity_weeding),
        ActivityItem("spraying", "Penyemprotan", R.drawable.ic_activity_spraying),
        ActivityItem("harvesting", "Panen", R.drawable.ic_activity_harvesting)
    )

    fun map(type: String?): ActivityItem? = activities.firstOrNull { it.type == type }
}
