/*
 * Holds a response from the server: a list of PayloadListPeringkat entries, a message, a numeric
 * status and an optional SelfRankResponse, with Gson mapping each field from its JSON key. The
 * hand-written writeToParcel and CREATOR let the object travel between Android components. They
 * must write and read the fields in the same order: payload, message, status, self. Nullable
 * non-string fields carry a 0/1 presence flag first.
 */
package com.welnovel.drtania.mvvm.data.models.community.listperingkat

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import androidx.annotation.Keep
import com.welnovel.drtania.mvvm.data.models.community.SelfRankResponse
import com.google.gson.annotations.SerializedName

@Keep
data class ListPeringkatModel(

    @SerializedName("payload")
	val payload: ArrayList<PayloadListPeringkat>? = ArrayList(),

    @SerializedName("message")
	val message: String? = null,

    @SerializedName("status")
	val status: Int? = null,

    @SerializedName("self")
	val self: SelfRankResponse? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A null list is written as a single 0, so it comes back as null rather than empty.
		// Otherwise the record is 1, the size, then each entry inline; for example, two entries
		// write 1, 2, entry, entry.
		if (payload == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(payload.size)
			payload.forEach {
				it.writeToParcel(parcel, flags)
			}
		}
		// writeString encodes null itself, so message needs no presence flag.
		parcel.writeString(message)
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(status)
		}
		// The flag comes before self's own record, so the reader knows whether a SelfRankResponse
		// follows.
		parcel.writeInt(if (self == null) 0 else 1)
		self?.writeToParcel(parcel, flags)
	}

	companion object CREATOR : Parcelable.Creator<ListPeringkatModel> {
		override fun createFromParcel(parcel: Parcel): ListPeringkatModel {
			// The size is read before the list is built so the loop consumes exactly as many entry
			// records as were written.
			val payload: ArrayList<PayloadListPeringkat>? = if (parcel.readInt() == 0) null else {
				val plSize = parcel.readInt()
				ArrayList<PayloadListPeringkat>(plSize).apply {
					repeat(plSize) {
						this.add(PayloadListPeringkat.createFromParcel(parcel))
					}
				}
			}
			val message: String? = parcel.readString()
			val status = if (parcel.readInt() == 0) null else parcel.readInt()
			// self is rebuilt through the kotlinx.parcelize creator, while writeToParcel above
			// calls self's own writeToParcel directly.
			val self: SelfRankResponse? = if (parcel.readInt() == 0) null else parcelableCreator<SelfRankResponse>().createFromParcel(parcel)
			return ListPeringkatModel(payload, message, status, self)
		}

		override fun newArray(size: Int): Array<ListPeringkatModel?> {
			return arrayOfNulls(size)
		}

	}
}
