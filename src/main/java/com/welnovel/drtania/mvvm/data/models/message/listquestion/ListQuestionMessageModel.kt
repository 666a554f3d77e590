/*
 * Wraps a list-question response (a payload list, a message and a status) with fields named from
 * their JSON keys for Gson, and makes it Parcelable by hand. Each PayloadListQuestionMessage
 * writes itself into the same Parcel, and createFromParcel reads each one back through that type's
 * CREATOR. The write order here and in that type must match the read order.
 */
package com.welnovel.drtania.mvvm.data.models.message.listquestion

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListQuestionMessageModel(

	@SerializedName("payload")
	val payload: ArrayList<PayloadListQuestionMessage>? = null,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("status")
	val status: Int? = null
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(out: android.os.Parcel, flags: Int) = with(out) {
		if (payload == null) {
			writeInt(0)
		} else {
			writeInt(1)
			// An empty list still writes flag 1 and then size 0, so it reads back as an empty list
			// and not as null.
			writeInt(payload.size)
			for (i in payload) {
				i.writeToParcel(out, flags)
			}
		}
		writeString(message)
		if (status == null) writeInt(0) else {
			writeInt(1)
			writeInt(status)
		}
	}

	companion object {
		@JvmField
		val CREATOR: android.os.Parcelable.Creator<ListQuestionMessageModel> = object : android.os.Parcelable.Creator<ListQuestionMessageModel> {
			override fun createFromParcel(parcel: android.os.Parcel): ListQuestionMessageModel {
				// A leading flag tells whether the list is present; the size follows it
				val payload: ArrayList<PayloadListQuestionMessage>? = if (parcel.readInt() == 0) null
				else {
					val payloadSize = parcel.readInt()
					ArrayList<PayloadListQuestionMessage>(payloadSize).apply {
						repeat(payloadSize) { add(PayloadListQuestionMessage.CREATOR.createFromParcel(parcel)) }
					}
				}
				// Arguments are evaluated in the order written, so message and then status are
				// read after payload, which matches writeToParcel.
				return ListQuestionMessageModel(
					payload = payload,
					message = parcel.readString(),
					status = if (parcel.readInt() == 0) null else parcel.readInt()
				)
			}

			override fun newArray(size: Int): Array<ListQuestionMessageModel?> = arrayOfNulls(size)
		}
	}
}
