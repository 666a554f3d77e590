/*
 * Holds one entry of a question conversation, with fields named from their JSON keys for Gson, and
 * passes it between Android components through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel is read back
 * in the order it was written.
 */
package com.welnovel.drtania.mvvm.data.models.message.listquestion

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConversationItem(
	@SerializedName("user_type")
	val userType: String? = null,

	@SerializedName("answer")
	val answer: String? = null,

	@SerializedName("user_id")
	val userId: String? = null,

	@SerializedName("user_name")
	val userName: String? = null,

	@SerializedName("answered_at")
	val answeredAt: Long? = null,

	@SerializedName("_id")
	val id: String? = null
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(out: android.os.Parcel, flags: Int) = with(out) {
		writeString(userType)
		writeString(answer)
		writeString(userId)
		writeString(userName)
		// The nullable Long gets an int flag first: 0 alone means null, and 1 is followed by the
		// value, so a null time and a zero time stay distinct.
		if (answeredAt == null) writeInt(0) else {
			writeInt(1)
			writeLong(answeredAt)
		}
		writeString(id)
	}

	companion object {
		@JvmField
		val CREATOR: android.os.Parcelable.Creator<ConversationItem> = object : android.os.Parcelable.Creator<ConversationItem> {
			override fun createFromParcel(parcel: android.os.Parcel): ConversationItem = with(parcel) {
				ConversationItem(
					userType = readString(),
					answer = readString(),
					userId = readString(),
					userName = readString(),
					answeredAt = if (readInt() == 0) null else readLong(),
					id = readString()
				)
			}

			override fun newArray(size: Int): Array<ConversationItem?> = arrayOfNulls(size)
		}
	}
}
