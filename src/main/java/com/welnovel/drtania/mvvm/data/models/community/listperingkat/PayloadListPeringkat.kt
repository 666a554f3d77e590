/*
 * Holds one entry of ListPeringkatModel's payload: a name, a username, a profile picture URL and
 * two point counts. Every field is nullable, and the constructor defaults are empty strings and
 * -1. ListPeringkatModel writes and reads these records inline through the methods here, so their
 * field order is part of that outer parcel format.
 */
package com.welnovel.drtania.mvvm.data.models.community.listperingkat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PayloadListPeringkat(

    @SerializedName("name")
	val name: String? = "",

    @SerializedName("username")
	val username: String? = "",

    @SerializedName("profile_picture_url")
	val profilePictureUrl: String? = "",

    @SerializedName("point")
	val point: Int? = -1,

    @SerializedName("total_point")
	val totalPoint: Int? = -1
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(this.name)
		parcel.writeString(this.username)
		parcel.writeString(this.profilePictureUrl)
		// A point of 5 is written as 1, 5, while null is written as a lone 0, so a null survives
		// the round trip instead of becoming 0.
		if (this.point == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(this.point)
		}
		if (this.totalPoint == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(this.totalPoint)
		}
	}

	companion object CREATOR : Parcelable.Creator<PayloadListPeringkat> {
		override fun createFromParcel(parcel: Parcel): PayloadListPeringkat {
			// Kotlin evaluates named arguments in the order they appear, so these reads consume
			// the parcel in exactly the order writeToParcel produced it.
			return PayloadListPeringkat(
				name = parcel.readString(),
				username = parcel.readString(),
				profilePictureUrl = parcel.readString(),
				point = if (parcel.readInt() == 0) null else parcel.readInt(),
				totalPoint = if (parcel.readInt() == 0) null else parcel.readInt(),
			)
		}

		override fun newArray(size: Int): Array<PayloadListPeringkat?> {
			return  arrayOfNulls(size)
		}
	}

}
