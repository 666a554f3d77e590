/*
 * Carries a calculator record, including its nested list of Step objects, as an Android
 * Parcelable. writeToParcel flattens every field in a fixed order, and CREATOR reads them back in
 * that same order. Each step is handed to Step's own write and create methods, so the writer and
 * the reader must change together.
 */
package com.welnovel.drtania.mvvm.data.models.calculator.old

import android.os.Parcel
import android.os.Parcelable

data class CalcData (
        val name: String,
        val id: String,
        val pattern: String,
        val side_1: Double,
        val side_2: Double,
        val default_n:String,
        val default_p:String,
        val default_k:String,
        val total_n: Double,
        val total_p: Double,
        val total_k: Double,
        val steps: List<Step>

) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written by position, with no names or markers, so adding, removing or reordering
     * a write here without the same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(id)
        writeString(pattern)
        writeDouble(side_1)
        writeDouble(side_2)
        writeString(default_n)
        writeString(default_p)
        writeString(default_k)
        writeDouble(total_n)
        writeDouble(total_p)
        writeDouble(total_k)
        // Steps are written as a count followed by each step's own fields
        writeInt(steps.size)
        steps.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalcData> = object : Parcelable.Creator<CalcData> {
            override fun createFromParcel(source: Parcel): CalcData = CalcData(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readDouble(),
                    source.readDouble(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    List(source.readInt()) { Step.CREATOR.createFromParcel(source) }
            )
            override fun newArray(size: Int): Array<CalcData?> = arrayOfNulls(size)
        }
    }
}
