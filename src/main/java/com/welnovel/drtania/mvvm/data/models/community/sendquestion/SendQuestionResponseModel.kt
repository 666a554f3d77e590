/*
 * Holds the message and numeric status from a send-question response, filled from JSON by Gson and
 * passable between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle fields in the same order: the message string, then the status presence flag and
 * value.
 */
package com.welnovel.drtania.mvvm.data.models.community.sendquestion

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SendQuestionResponseModel(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // status is written as a presence flag followed by the value
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendQuestionResponseModel> {
        override fun createFromParcel(parcel: Parcel): SendQuestionResponseModel {
            // Reads the message, then a flag int: 0 restores a null status, otherwise the next int
            // is the status, e.g. 1 then 5 gives status 5.
            return SendQuestionResponseModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SendQuestionResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
