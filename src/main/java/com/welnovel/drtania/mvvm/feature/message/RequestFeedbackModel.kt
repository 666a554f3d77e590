/*
 * Holds a rating, aspects, feedback text and timestamp for a question, serialized by Gson under
 * snake_case keys.
 */
package com.welnovel.drtania.mvvm.feature.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only type has a default, user; the other fields start null.
 */
@Keep
data class RequestFeedbackModel(
    @SerializedName("question_id")
    var questionId: String? = null,
    @SerializedName("type")
    var type: String? = "user",
    @SerializedName("rating")
    var rating: Int? = null,
    @SerializedName("aspects")
    var aspects: List<String>? = null,
    @SerializedName("feedback")
    var feedback: String? = null,
    @SerializedName("timestamp")
    var timestamp: String? = null
)
