package com.welnovel.drtania.mvvm.data.models.user

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are non-null; interest defaults to an empty list.
 */
@Keep
data class RegisterInterestRequest(
    @c_2("user_id")
    var userId: String = "",
    var interest: List<String> = listOf()
)
