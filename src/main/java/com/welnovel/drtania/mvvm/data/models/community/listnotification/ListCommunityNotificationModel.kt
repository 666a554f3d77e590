/*
 * Wraps a response holding a list of notification entries, a message and a status, which Gson
 * deserializes and which can be passed as a Parcelable. writeToParcel flattens the list by handing
 * each entry to PayloadListCommunityNotification.writeToParcel. createFromParcel rebuilds the list
 * through that class's CREATOR, so each entry must read back exactly the values it wrote.
 */
package com.welnovel.drtania.mvvm.data.models.community.listnotification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class ListCommunityNotificationModel(
    @SerializedName("payload")
    val payload: ArrayList<PayloadListCommunityNotification>? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count comes before the entries so the reader knows how many to rebuild.
            // An empty list writes flag 1 and size 0, and it reads back as an empty list, not
            // null.
            parcel.writeInt(payload.size)
            for (notification in payload) {
                notification.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(message)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListCommunityNotificationModel> {
        override fun createFromParcel(parcel: Parcel): ListCommunityNotificationModel {
            val payload: ArrayList<PayloadListCommunityNotification>?
            if (parcel.readInt() == 0) {
                payload = null
            } else {
                val size = parcel.readInt()
                payload = ArrayList(size)
                repeat(size) {
                    payload.add(PayloadListCommunityNotification.CREATOR.createFromParcel(parcel))
                }
            }
            val message = parcel.readString()
            // Example: status 5 is written as the ints 1 and 5 and reads back as 5. A null status
            // is a single 0, and the second readInt is skipped.
            val status = if (parcel.readInt() != 0) parcel.readInt() else null
            return ListCommunityNotificationModel(payload, message, status)
        }

        override fun newArray(size: Int): Array<ListCommunityNotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
