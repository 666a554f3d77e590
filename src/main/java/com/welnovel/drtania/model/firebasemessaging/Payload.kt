/*
 * Gson wrapper for the user_info object, which is null when that key is absent.
 */
package com.welnovel.drtania.model.firebasemessaging

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Payload(

	@field:SerializedName("user_info")
	val userInfo: UserInfo? = null
)
