/*
 * Gson-mapped counts of community activity found under the activity_tracker key. Because every
 * property has a default, Kotlin generates a no-argument constructor for Gson to use, and @Keep
 * keeps both classes intact for reflection.
 */
package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ActivityTrackerResponse(
    @SerializedName("activity_tracker")
    val activityTracker: ActivityTracker = ActivityTracker()
) {
    @Keep
    data class ActivityTracker(
        @SerializedName("total_community_comment")
        val totalCommunityComment: Int = 0,
        @SerializedName("total_community_like")
        val totalCommunityLike: Int = 0,
        @SerializedName("total_community_post")
        val totalCommunityPost: Int = 0,
        @SerializedName("total_identification")
        val totalIdentification: Int = 0
    )
}
