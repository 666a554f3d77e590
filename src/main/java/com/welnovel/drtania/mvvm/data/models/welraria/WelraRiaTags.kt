/*
 * Holds a list of tags, each an ID and a name, with a last-fetch number stored beside them.
 */
package com.welnovel.drtania.mvvm.data.models.welraria

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WelraRiaTags(
    @SerializedName("last_fetch")
    var lastFetch: Long = 0,
    var tags: List<Tag> = emptyList()
) {
    @Keep
    data class Tag(
        @SerializedName("tag_id")
        var tagId: String = "",
        @SerializedName("tag_name")
        var tagName: String = ""
    )
}
