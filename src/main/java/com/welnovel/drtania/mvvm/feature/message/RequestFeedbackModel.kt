package com.welnovel.drtania.mvvm.feature.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and defaults to null, except type, which starts as "user".
 */
@Keep
data class RequestFeedbackModel(
    @c_2("question_id")
    var questionId: String? = null,
    @c_2("type")
    var type: String? = "user",
    @c_2("rating")
    var rating: Int? = null,
    @c_2("aspects")
    var aspects: List<String>? = null,
    @c_2("feedback")
    var feedback: String? = null,
    @c_2("timestamp")
    var timestamp: String? = null
)
