/*
 * Carries only a success flag and a nullable message, with no payload.
 */
package com.welnovel.drtania.mvvm.data.models

import androidx.annotation.Keep

@Keep
data class SimpleResponse(
    val success: Boolean = false,
    val message: String? = ""
)
