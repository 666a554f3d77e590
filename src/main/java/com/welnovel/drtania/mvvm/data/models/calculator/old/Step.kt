/*
 * Describes one calculator step as a Parcelable, with a label, a description and three
 * percentages. CalcData writes and reads each Step inline within its own parcel.
 */
package com.welnovel.drtania.mvvm.data.models.calculator.old

import android.os.Parcel
import android.os.Parcelable

data class Step (
        val step: String,
        val description: String,
        val percentage_n: Double,
        val percentage_p: Double,
        val percentage_k: Double
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(step)
        writeString(description)
        writeDouble(percentage_n)
        writeDouble(percentage_p)
        writeDouble(percentage_k)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Step> = object : Parcelable.Creator<Step> {
            // Reads the two strings and then the three doubles in write order. The !! throws if a
            // string read from the parcel is null, and any mismatch with writeToParcel corrupts
            // every later read in the enclosing CalcData.
            override fun createFromParcel(source: Parcel): Step = Step(
                    source.readString()!!,
                    source.readString()!!,
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble()
            )
            override fun newArray(size: Int): Array<Step?> = arrayOfNulls(size)
        }
    }
}
