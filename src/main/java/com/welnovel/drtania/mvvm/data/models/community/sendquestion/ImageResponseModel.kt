/*
 * Carries an image's original and thumbnail references, which Gson maps from JSON and which can
 * pass between Android components as a Parcelable. writeToParcel and createFromParcel must handle
 * the two strings in the same order.
 */
package com.welnovel.drtania.mvvm.data.models.community.sendquestion

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImageResponseModel(
    @SerializedName("originalImage")
    val originalImage: String? = null,

    @SerializedName("thumbnailImage")
    val thumbnailImage: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalImage)
        parcel.writeString(thumbnailImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageResponseModel> {
        /**
         * Reads originalImage first and then thumbnailImage, matching the write order; swapping
         * them would silently exchange the two values.
         */
        override fun createFromParcel(parcel: Parcel): ImageResponseModel {
            return ImageResponseModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImageResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
