/*
 * Holds map filter choices (time frame and radius as text, plus three on/off toggles) as a mutable
 * Parcelable for passing in a Bundle or Intent. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so reordering either side shifts every later field.
 */
package com.welnovel.drtania.mvvm.data.models.diseaseradar

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DiseaseRadarFilterModel(
    var timeFrame: String = "",
    var radius: String = "",
    var isIdentification: Boolean = false,
    var isQuestion: Boolean = false,
    var isOwnResult: Boolean = false
) : Parcelable {
    /**
     * A null string read back becomes an empty string, and any nonzero byte counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timeFrame)
        parcel.writeString(radius)
        // Each boolean is written as a single byte, 1 for true and 0 for false.
        parcel.writeByte(if (isIdentification) 1 else 0)
        parcel.writeByte(if (isQuestion) 1 else 0)
        parcel.writeByte(if (isOwnResult) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiseaseRadarFilterModel> {
        override fun createFromParcel(parcel: Parcel): DiseaseRadarFilterModel {
            // Delegates to the Parcel constructor so the read order lives in one place.
            return DiseaseRadarFilterModel(parcel)
        }

        override fun newArray(size: Int): Array<DiseaseRadarFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
