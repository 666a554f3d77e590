/*
 * Pairs a question post with the asking user's id for JSON serialization and makes the pair
 * Parcelable. The nested QuestionRequestModel is written inline into the same parcel instead of as
 * a separate Parcelable.
 */
package com.welnovel.drtania.mvvm.data.models.community.sendquestion

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendQuestionRequestModel(
    @SerializedName("post")
    var post: QuestionRequestModel? = null,

    @SerializedName("user_id")
    var userId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The post is written as a presence flag followed by its own parcel data
        val post = this.post
        if (post == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The post's fields follow the flag in place, so userId comes after all of them.
            post.writeToParcel(parcel, flags)
        }
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendQuestionRequestModel> {
        override fun createFromParcel(parcel: Parcel): SendQuestionRequestModel {
            // The flag is read before delegating, so a null post uses up only one int before
            // userId is read.
            return SendQuestionRequestModel(
                if (parcel.readInt() == 0) null else QuestionRequestModel.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SendQuestionRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
