/*
 * Wraps a validation result; "valid" stays false when the JSON lacks it.
 */
package com.welnovel.drtania.mvvm.data.models.user

import androidx.annotation.Keep

@Keep
data class ValidationResponse(
    val valid: Boolean = false
)
