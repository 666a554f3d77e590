/*
 * Holds one list-question message payload, mapped from JSON through Gson's SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * read and write the same fields in the same order. Each nullable non-string field is preceded by
 * a 0/1 presence int. The nested Question and each ConversationItem write their fields inline into
 * the same parcel, so their own field order also decides where this class's later reads land.
 */
package com.welnovel.drtania.mvvm.data.models.message.listquestion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayloadListQuestionMessage(
	@SerializedName("question")
	val question: Question? = null,

	@SerializedName("updated_at")
	val updatedAt: Long? = null,

	@SerializedName("answered")
	val answered: Boolean? = null,

	@SerializedName("asked_at")
	val askedAt: Long? = null,

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("closed")
	val closed: Boolean? = null,

	@SerializedName("from")
	val from: String? = null,

	@SerializedName("_id")
	val id: String? = null,

	@SerializedName("conversation")
	val conversation: ArrayList<ConversationItem>? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The write order here must match createFromParcel exactly, because a missing or swapped write
	 * shifts every read that follows it.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (question == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Question writes its fields directly, with no length prefix, so the reader relies on
			// Question.CREATOR consuming exactly the same sequence.
			question.writeToParcel(parcel, flags)
		}
		if (updatedAt == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(updatedAt)
		}
		if (answered == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Booleans are stored as ints. For example, answered = false writes 1 then 0, while
			// null writes only 0.
			parcel.writeInt(if (answered) 1 else 0)
		}
		if (askedAt == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(askedAt)
		}
		// Strings need no presence flag because writeString encodes null itself.
		parcel.writeString(type)
		if (closed == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (closed) 1 else 0)
		}
		parcel.writeString(from)
		parcel.writeString(id)
		if (conversation == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// For example, a list of two items writes 1, then 2, then the fields of each item in
			// list order.
			parcel.writeInt(conversation.size)
			for (item in conversation) {
				item.writeToParcel(parcel, flags)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PayloadListQuestionMessage> = object : Parcelable.Creator<PayloadListQuestionMessage> {
			override fun createFromParcel(parcel: Parcel): PayloadListQuestionMessage {
				return PayloadListQuestionMessage(
					question = if (parcel.readInt() == 0) null else Question.CREATOR.createFromParcel(parcel),
					updatedAt = if (parcel.readInt() == 0) null else parcel.readLong(),
					answered = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					askedAt = if (parcel.readInt() == 0) null else parcel.readLong(),
					type = parcel.readString(),
					closed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					from = parcel.readString(),
					id = parcel.readString(),
					conversation = if (parcel.readInt() == 0) null else {
						// The count follows the presence flag and also sizes the ArrayList up
						// front.
						val size = parcel.readInt()
						ArrayList<ConversationItem>(size).apply {
							for (i in 0 until size) {
								add(ConversationItem.CREATOR.createFromParcel(parcel))
							}
						}
					}
				)
			}

			override fun newArray(size: Int): Array<PayloadListQuestionMessage?> {
				return arrayOfNulls(size)
			}
		}

	}
}
