/*
 * Product entry that Gson fills from JSON, with two snake_case keys mapped to camelCase fields,
 * and that Android can pass between components as a Parcelable. writeToParcel and the Parcel
 * constructor work as a pair and must keep the same field order.
 */
package com.welnovel.drtania.mvvm.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemProductModel(
    val discount: Int = 0,
    val id: String = "",
    @SerializedName("image_url")
    val imageUrl: String = "",
    val name: String = "",
    @SerializedName("original_price")
    val originalPrice: Long = 0L,
    val price: Long = 0L,
    val type: String = "",
    val url: String = ""
) : Parcelable {
    /**
     * Reads the fields back in the exact order writeToParcel wrote them; each !! throws if a
     * string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Any change to the order or types here needs the same change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(discount)
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeLong(originalPrice)
        parcel.writeLong(price)
        parcel.writeString(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemProductModel> {
        override fun createFromParcel(parcel: Parcel): ItemProductModel {
            return ItemProductModel(parcel)
        }

        override fun newArray(size: Int): Array<ItemProductModel?> {
            return arrayOfNulls(size)
        }
    }
}
