package com.welnovel.drtania.mvvm.feature.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and defaults to null, so none must be set.
 */
@Keep
data class RequestPostCommentModel(

    @c_2("user_type")
    var userType: String?=null,
    @c_2("answer")
    var answer: String?=null,
    @c_2("user_id")
    var userId: String?=null,
    @c_2("user_name")
    var userName: String?=null,

    @c_2("question_id")
    var questionId: String?=null
)
