package app.bravelix

import androidx.annotation.DrawableRes

/**
 * One kind of land activity: its key as the backend names it (an activity's `type`, a
 * recommendation's `recommendation_type`), its label and its icon.
 */
data class ActivityItem(
    val type: String,
    val name: String,
    @DrawableRes val iconRes: Int
)
