/*
 * Holds the body of a comment being posted: user type, answer text, user id, user name and
 * community id, each mapped to a snake_case JSON key. The fields are mutable vars, so callers can
 * fill them in after construction. Parceling writes all five as plain strings in one fixed order.
 */
package com.welnovel.drtania.mvvm.data.models.community.postcomment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendPostCommentModel(

    @SerializedName("user_type")
    var userType: String? = null,

    @SerializedName("answer")
    var answer: String? = null,

    @SerializedName("user_id")
    var userId: String? = null,

    @SerializedName("user_name")
    var userName: String? = null,

    @SerializedName("community_id")
    var communityId: String? = null


):Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * No presence flags are needed, because writeString and readString carry null themselves; only
	 * the order of the five fields matters.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(this.userType)
		parcel.writeString(this.answer)
		parcel.writeString(this.userId)
		parcel.writeString(this.userName)
		parcel.writeString(this.communityId)
	}

	companion object CREATOR : Parcelable.Creator<SendPostCommentModel> {
		override fun createFromParcel(parcel: Parcel): SendPostCommentModel {
			// The named arguments are evaluated top to bottom, which matches the write order
			// above; reordering either side would swap the values.
			return SendPostCommentModel(
				userType = parcel.readString(),
				answer = parcel.readString(),
				userId = parcel.readString(),
				userName = parcel.readString(),
				communityId = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<SendPostCommentModel?> {
			return arrayOfNulls(size)
		}
	}


}
