/*
 * Carries the outcome of an email verification; built with no arguments, it holds nulls and a
 * false success.
 */
package com.welnovel.drtania.mvvm.data.models.user

import androidx.annotation.Keep

@Keep
data class EmailVerificationModel(val email: String? = null,
                                  val message: String? = null,
                                  val success: Boolean = false,
                                  val username: String? = null
                                  )
