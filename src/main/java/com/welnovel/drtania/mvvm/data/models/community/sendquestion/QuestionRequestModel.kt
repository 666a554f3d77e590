/*
 * Describes a community question post, with plant, location, temperature, image and description
 * fields that Gson maps to snake_case keys, and which can travel between Android components as a
 * Parcelable. writeToParcel writes each field in constructor order, and createFromParcel reads
 * them back in exactly that sequence, so the two must be edited together. Nullable Int and Double
 * fields are written with a presence flag because Parcel has no writer for nullable primitives.
 */
package com.welnovel.drtania.mvvm.data.models.community.sendquestion

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuestionRequestModel(
    @SerializedName("severity")
    var severity: Int? = null,

    @SerializedName("max_temperature")
    var maxTemperature: String? = null,

    @SerializedName("images")
    var images: ArrayList<String>? = null,

    @SerializedName("thumbnails")
    var thumbnails: ArrayList<String>? = null,

    @SerializedName("plant_part")
    var plantPart: List<String>? = null,

    @SerializedName("plant")
    var plant: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("lon")
    var lon: Double? = null,

    @SerializedName("location")
    var location: String? = null,

    @SerializedName("lat")
    var lat: Double? = null,

    @SerializedName("min_temperature")
    var minTemperature: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("climate_data")
    var climateData: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers are written as a presence flag followed by the value
        val severity = this.severity
        // For example, severity = 3 writes the ints 1 and 3, while null writes only 0, and the
        // reader then moves straight on to maxTemperature.
        if (severity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(severity)
        }
        parcel.writeString(maxTemperature)
        // Parcel stores a length of -1 for a null list, which createStringArrayList turns back
        // into null, so null lists survive the round trip.
        parcel.writeStringList(images)
        parcel.writeStringList(thumbnails)
        parcel.writeStringList(plantPart)
        parcel.writeString(plant)
        parcel.writeString(description)
        val lon = this.lon
        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }
        parcel.writeString(location)
        val lat = this.lat
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        parcel.writeString(minTemperature)
        parcel.writeString(type)
        parcel.writeString(climateData)
    }

    /**
     * Zero means the parcel contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionRequestModel> {
        override fun createFromParcel(parcel: Parcel): QuestionRequestModel {
            // The arguments are positional and consume the parcel in write order; the lat check
            // tests != 0, which is equivalent to the other flag checks.
            return QuestionRequestModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QuestionRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
