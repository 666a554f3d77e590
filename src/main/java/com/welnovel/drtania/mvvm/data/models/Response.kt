/*
 * Generic wrapper that pairs an optional payload of type T with a message, status and success
 * flag.
 */
package com.welnovel.drtania.mvvm.data.models

import androidx.annotation.Keep

@Keep
data class Response<T>(
    val message: String = "",
    val payload: T? = null,
    val status: Int = 0,
    val success: Boolean = false
)
