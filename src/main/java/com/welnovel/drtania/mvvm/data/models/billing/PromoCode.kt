/*
 * Wraps a single promo object parsed from JSON, whose nested Promo also implements Parcelable so
 * it can be written to and rebuilt from a Parcel. The secondary constructor and writeToParcel must
 * handle the nine fields in the same order and types, or every later field is read wrongly.
 */
package com.welnovel.drtania.mvvm.data.models.billing

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PromoCode(
    val promo: Promo = Promo()
) {
    @Keep
    data class Promo(
        val code: String = "",
        @c_2("created_at")
        val createdAt: Long = 0L,
        val description: String = "",
        val discount: Int = 0,
        @c_2("end_date")
        val endDate: Long = 0L,
        @c_2("_id")
        val id: String = "",
        @c_2("minimum_purchase")
        val minimumPurchase: Int = 0,
        val quota: Int = 0,
        val type: String = ""
    ): Parcelable {
        /**
         * A null string read back from the parcel becomes empty, so the non-null String properties
         * hold after a round trip.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(code)
                writeLong(createdAt)
                writeString(description)
                writeInt(discount)
                writeLong(endDate)
                writeString(id)
                writeInt(minimumPurchase)
                writeInt(quota)
                writeString(type)
            }
        }

        /**
         * Zero means the written parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Promo> {
            override fun createFromParcel(parcel: Parcel): Promo {
                return Promo(parcel)
            }

            /**
             * Returns an array of nulls of the requested length for the platform to fill.
             */
            override fun newArray(size: Int): Array<Promo?> {
                return arrayOfNulls(size)
            }
        }

    }
}
