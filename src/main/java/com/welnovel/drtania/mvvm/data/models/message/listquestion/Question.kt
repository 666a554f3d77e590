/*
 * Holds the question details inside a list-question payload and makes them Parcelable for Android.
 * writeToParcel and CREATOR.createFromParcel use one fixed field order. The nullable numeric
 * fields severity, lon and lat each carry a 0/1 presence int. Strings and string lists rely on
 * Parcel's own null encoding.
 */
package com.welnovel.drtania.mvvm.data.models.message.listquestion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Question(
	@SerializedName("severity")
	val severity: Int? = null,

	@SerializedName("max_temperature")
	val maxTemperature: String? = null,

	@SerializedName("images")
	val images: ArrayList<String>? = null,

	@SerializedName("plant_part")
	val plantPart: List<String?>? = null,

	@SerializedName("plant")
	val plant: String? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("lon")
	val lon: Double? = null,

	@SerializedName("location")
	val location: String? = null,

	@SerializedName("lat")
	val lat: Double? = null,

	@SerializedName("min_temperature")
	val minTemperature: String? = null,

	@SerializedName("type")
	val type: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The field order must match createFromParcel one for one. This object is also written inline
	 * by its parent payload, so an extra or missing write corrupts that parent's later fields too.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (severity == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// For example, severity 3 writes 1 then 3, while null writes only 0.
			parcel.writeInt(severity)
		}
		parcel.writeString(maxTemperature)
		// writeStringList encodes a null list itself, and createStringArrayList reads that back as
		// null, so no extra flag is needed.
		parcel.writeStringList(images)
		parcel.writeStringList(plantPart)
		parcel.writeString(plant)
		parcel.writeString(description)
		// lon and lat each have their own flag, so one coordinate can be null while the other
		// keeps its value.
		if (lon == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(lon)
		}
		parcel.writeString(location)
		if (lat == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(lat)
		}
		parcel.writeString(minTemperature)
		parcel.writeString(type)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Question> = object : Parcelable.Creator<Question> {
			override fun createFromParcel(parcel: Parcel): Question {
				return Question(
					severity = if (parcel.readInt() == 0) null else parcel.readInt(),
					maxTemperature = parcel.readString(),
					images = parcel.createStringArrayList(),
					plantPart = parcel.createStringArrayList(),
					plant = parcel.readString(),
					description = parcel.readString(),
					lon = if (parcel.readInt() == 0) null else parcel.readDouble(),
					location = parcel.readString(),
					lat = if (parcel.readInt() == 0) null else parcel.readDouble(),
					minTemperature = parcel.readString(),
					type = parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<Question?> {
				return arrayOfNulls(size)
			}
		}

	}
}
