/*
 * Gson-mapped rank entry for one user, made Parcelable through @Parcelize so it can travel in a
 * Bundle or Intent.
 */
package com.welnovel.drtania.mvvm.data.models.community

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The point and totalPoint fields default to -1 rather than 0, which keeps an unset score
 * distinguishable from a real zero.
 */
@Keep
@Parcelize
data class SelfRankResponse(
    @SerializedName("_id")
    val id: String = "",
    val name: String = "",
    @SerializedName("profile_picture_url")
    val profilePictureUrl: String = "",
    val rank: Int = 0,
    @SerializedName("point")
    val point: Int? = -1,
    @SerializedName("total_point")
    val totalPoint: Int? = -1,
    val username: String = ""
) : Parcelable
