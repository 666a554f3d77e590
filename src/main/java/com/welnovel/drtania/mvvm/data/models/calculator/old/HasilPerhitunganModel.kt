/*
 * Holds one row of calculator results as an Android Parcelable: a week label, a description, and
 * three groups of value, bag and per-plant strings. All eleven fields are strings that are written
 * and read in one fixed sequence. The property order, the writes and the constructor arguments in
 * CREATOR must therefore stay aligned.
 */
package com.welnovel.drtania.mvvm.data.models.calculator.old

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to an empty string, so the no-argument constructor yields a blank row,
 * and no property can be null.
 */
data class HasilPerhitunganModel(
    var week : String = "",
    var description : String = "",
    var valueNatrium : String = "",
    var bagNatrium : String = "",
    var valueNatriumPerPlant : String = "",
    var valuePosphor : String = "",
    var bagPosphor : String = "",
    var valuePosphorPerPlant : String = "",
    var valueKalium : String = "",
    var bagKalium : String = "",
    var valueKaliumPerPlant : String = ""
):Parcelable {

    override fun describeContents() = 0

    /**
     * The write order follows the declaration order, and createFromParcel passes its reads to the
     * constructor by position. Because every field is a String, swapping two writes would swap
     * those two values without any type error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(week)
        writeString(description)
        writeString(valueNatrium)
        writeString(bagNatrium)
        writeString(valueNatriumPerPlant)
        writeString(valuePosphor)
        writeString(bagPosphor)
        writeString(valuePosphorPerPlant)
        writeString(valueKalium)
        writeString(bagKalium)
        writeString(valueKaliumPerPlant)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HasilPerhitunganModel> = object : Parcelable.Creator<HasilPerhitunganModel> {
            override fun createFromParcel(source: Parcel): HasilPerhitunganModel = HasilPerhitunganModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<HasilPerhitunganModel?> = arrayOfNulls(size)
        }
    }
}
