/*
 * Holds one page of point activities with paging counts; Gson maps the snake_case keys to the
 * camelCase fields.
 */
package com.welnovel.drtania.mvvm.data.models.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PointHistoryResponse(val activities: List<Activity> = listOf(), val page: Int = 0,
                                @SerializedName(value = "page_size") val pageSize: Int = 0,
                                @SerializedName(value = "total_activities") val totalActivities: Int = 0,
                                @SerializedName(value = "total_pages") val totalPages: Int = 0) {
        /**
         * Each entry pairs an activity label with its points and timestamp; the label defaults to
         * empty.
         */
        @Keep
        data class Activity(val activity: String = "",
                        val point: Int = 0,
                        val timestamp: Long = 0)

}
