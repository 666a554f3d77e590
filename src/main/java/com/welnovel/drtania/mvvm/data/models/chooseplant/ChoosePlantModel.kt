/*
 * Holds one plant choice (id, name, optional drawable id and a selection flag) and makes it
 * Parcelable so it can travel in a Bundle or Intent. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so both must change together.
 */
package com.welnovel.drtania.mvvm.data.models.chooseplant

import android.os.Parcel
import android.os.Parcelable

data class ChoosePlantModel(
    var idPlant: String = "",
    var plantName: String = "",
    var idDrawable: Int? = null,
    var isSelected: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idPlant)
        parcel.writeString(plantName)
        // idDrawable is written as a presence flag followed by the value
        val idDrawable = idDrawable
        if (idDrawable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idDrawable)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChoosePlantModel> {
        override fun createFromParcel(parcel: Parcel): ChoosePlantModel {
            return ChoosePlantModel(parcel)
        }

        override fun newArray(size: Int): Array<ChoosePlantModel?> {
            return arrayOfNulls(size)
        }
    }
}
