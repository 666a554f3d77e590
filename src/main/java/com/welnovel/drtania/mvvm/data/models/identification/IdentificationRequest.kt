/*
 * Holds the strings sent for an identification request; Gson writes userId under the key user_id.
 */
package com.welnovel.drtania.mvvm.data.models.identification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IdentificationRequest(
    var lang: String = "",
    var latitude: String = "",
    var longitude: String = "",
    @SerializedName("user_id")
    var userId: String = ""
)
