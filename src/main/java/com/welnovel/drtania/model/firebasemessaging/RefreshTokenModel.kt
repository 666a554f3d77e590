/*
 * Gson envelope with success, message and payload. Because success is Boolean?, a missing flag
 * reads as null rather than false.
 */
package com.welnovel.drtania.model.firebasemessaging

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenModel(

	@field:SerializedName("payload")
	val payload: Payload? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)
