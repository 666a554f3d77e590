/*
 * Holds the ids and replacement text of an edit-comment request, which Gson maps to the annotated
 * keys and which can pass between Android components as a Parcelable. The parcel stores no field
 * names, so the three writes and the three reads must stay in the same order.
 */
package com.welnovel.drtania.mvvm.data.models.community.editComment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SendEditCommentModel(
    @SerializedName("community_id")
    var community_id:String?=null,
    @SerializedName("comment_id")
    var comment_id: String?=null,
    @SerializedName("new_comment")
    var new_comment: String?=null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(community_id)
        parcel.writeString(comment_id)
        parcel.writeString(new_comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendEditCommentModel> {
        override fun createFromParcel(parcel: Parcel): SendEditCommentModel {
            // Arguments follow the constructor order, which matches the write order: community_id,
            // comment_id, new_comment.
            return SendEditCommentModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SendEditCommentModel?> {
            return arrayOfNulls(size)
        }
    }
}
