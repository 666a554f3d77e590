/*
 * Gson body whose var fields can be set after construction; by default Gson omits any field left
 * null.
 */
package com.welnovel.drtania.model.firebasemessaging

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendRefreshTokenFcmModel(

	@field:SerializedName("refresh_token")
	var refreshToken: String? = null,

	@field:SerializedName("user_id")
	var userId: String? = null
)
