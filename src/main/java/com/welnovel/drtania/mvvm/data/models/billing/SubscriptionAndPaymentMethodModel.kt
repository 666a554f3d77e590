/*
 * Carries subscription offers and payment-method strings between Android components through a
 * Parcel. The outer model writes its subscriptions as a typed list, which relies on the nested
 * CREATOR, and then writes the strings. The parcel constructor reads them back in that same order.
 * When a SubscriptionModel is written, null index, save and originalPriceLong become -1, 0L and
 * 0L, so they come back as those values, not null.
 */
package com.welnovel.drtania.mvvm.data.models.billing

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SubscriptionAndPaymentMethodModel(var subscriptions: List<SubscriptionModel>? = emptyList(),
                                             var paymentMethods: List<String>? = emptyList()) : Parcelable {
    /**
     * Reads must follow the write order in writeToParcel, subscriptions first and then payment
     * methods, or the list decoding goes out of step.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(SubscriptionModel),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(subscriptions)
        parcel.writeStringList(paymentMethods)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through its CREATOR name, and createTypedArrayList takes the
     * nested CREATOR in the same way.
     */
    companion object CREATOR : Parcelable.Creator<SubscriptionAndPaymentMethodModel> {
        override fun createFromParcel(parcel: Parcel): SubscriptionAndPaymentMethodModel {
            return SubscriptionAndPaymentMethodModel(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionAndPaymentMethodModel?> {
            return arrayOfNulls(size)
        }
    }


    data class SubscriptionModel(
        val index: Int? = -1,
        val title: String? = "",
        val price: String? = "",
        val savePercent: String? = "",
        val save: Long? = 0L,
        val originalPrice: String? = "",
        val originalPriceLong: Long? = 0L,
        var period: Int = 0,
        var timeFrame: Int = 0
    ) : Parcelable {
        /**
         * Each read follows the exact order of writeToParcel, so a new field must be added at the
         * same position in both.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeInt needs a non-null value, so a null index is written as -1 and reads back as
            // -1.
            parcel.writeInt(index ?: -1)
            parcel.writeString(title)
            parcel.writeString(price)
            parcel.writeString(savePercent)
            parcel.writeLong(save ?: 0L)
            parcel.writeString(originalPrice)
            parcel.writeLong(originalPriceLong ?: 0L)
            parcel.writeInt(period)
            parcel.writeInt(timeFrame)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SubscriptionModel> {
            override fun createFromParcel(parcel: Parcel): SubscriptionModel {
                return SubscriptionModel(parcel)
            }

            override fun newArray(size: Int): Array<SubscriptionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
