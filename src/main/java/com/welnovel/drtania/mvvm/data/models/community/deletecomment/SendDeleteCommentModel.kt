/*
 * Holds the community and comment ids of a delete-comment request, which Gson maps to the
 * snake_case keys in the annotations and which can pass between Android components as a
 * Parcelable.
 */
package com.welnovel.drtania.mvvm.data.models.community.deletecomment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SendDeleteCommentModel(
    @SerializedName("community_id")
    var community_id:String?=null,
    @SerializedName("comment_id")
    var comment_id: String?=null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(community_id)
        parcel.writeString(comment_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendDeleteCommentModel> {
        override fun createFromParcel(parcel: Parcel): SendDeleteCommentModel {
            // Reads the two strings in write order, community_id then comment_id; swapping the
            // reads would silently exchange the ids.
            return SendDeleteCommentModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SendDeleteCommentModel?> {
            return arrayOfNulls(size)
        }
    }
}
