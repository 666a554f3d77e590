/*
 * Holds an answer to a question plus the poster's id, name and type, for Gson under snake_case
 * keys.
 */
package com.welnovel.drtania.mvvm.feature.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null.
 */
@Keep
data class RequestPostCommentModel(

    @SerializedName("user_type")
    var userType: String?=null,
    @SerializedName("answer")
    var answer: String?=null,
    @SerializedName("user_id")
    var userId: String?=null,
    @SerializedName("user_name")
    var userName: String?=null,

    @SerializedName("question_id")
    var questionId: String?=null
)
