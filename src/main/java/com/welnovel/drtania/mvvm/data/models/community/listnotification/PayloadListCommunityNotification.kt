/*
 * Describes one community notification entry, which Gson deserializes from the annotated keys.
 * ListCommunityNotificationModel writes each list entry through this class's writeToParcel. The
 * eight strings go out in declaration order, followed by read with its flag, profile_picture_url,
 * and created_at with its flag. createFromParcel must consume the values in exactly that sequence,
 * or every later field and any following list entry is misread.
 */
package com.welnovel.drtania.mvvm.data.models.community.listnotification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PayloadListCommunityNotification(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("community_id")
    val community_id: String? = null,
    @SerializedName("community_user_id")
    val community_user_id: String? = null,
    @SerializedName("comment_user_id")
    val comment_user_id: String? = null,
    @SerializedName("like_user_id")
    val like_user_id: String? = null,
    @SerializedName("notification_type")
    val notification_type: String? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("read")
    val read: Boolean? = null,
    @SerializedName("profile_picture_url")
    val profile_picture_url: String? = null,
    @SerializedName("created_at")
    val created_at: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(community_id)
        parcel.writeString(community_user_id)
        parcel.writeString(comment_user_id)
        parcel.writeString(like_user_id)
        parcel.writeString(notification_type)
        parcel.writeString(comment)
        parcel.writeString(name)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (read == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: read = false is written as the ints 1 and 0, read = true as 1 and 1, and
            // null as a single 0.
            parcel.writeInt(if (read) 1 else 0)
        }
        parcel.writeString(profile_picture_url)
        if (created_at == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present created_at is a long that follows the int flag, so the reader must use
            // readLong here, not readInt.
            parcel.writeLong(created_at)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayloadListCommunityNotification> {
        override fun createFromParcel(parcel: Parcel): PayloadListCommunityNotification {
            // Arguments map by position to the constructor, matching the write order. The ninth
            // argument reads the flag and then turns any nonzero int into true.
            return PayloadListCommunityNotification(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PayloadListCommunityNotification?> {
            return arrayOfNulls(size)
        }
    }
}
