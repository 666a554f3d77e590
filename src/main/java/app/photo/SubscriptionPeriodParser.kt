package app.photo

import com.welnovel.drtania.mvvm.utils.DurationUnit

/**
 * Reads a Play subscription period, written in ISO 8601 ("P1M", "P3M", "P1Y", "P1W", "P7D"), as
 * its count and unit.
 */
object SubscriptionPeriodParser {

    private val PERIOD = Regex("^P(\\d+)([DWMY])$")

    fun parse(period: String): Pair<Int, DurationUnit> {
        val match = PERIOD.find(period) ?: throw IllegalArgumentException("Unknown subscription period: $period")
        val unit = when (match.groupValues[2]) {
            "D" -> DurationUnit.DAY
            "W" -> DurationUnit.WEEK
            "M" -> DurationUnit.MONTH
            else -> DurationUnit.YEAR
        }
        return Pair(match.groupValues[1].toInt(), unit)
    }
}
