/*
 * Holds the reply Gson reads after a land is added: one LandInfo under land_info, whose size goes
 * through a lenient adapter that accepts fractional numbers.
 */
package com.welnovel.drtania.mvvm.data.models.torviria.response

import androidx.annotation.Keep
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon
import com.google.gson.annotations.SerializedName
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@Keep
data class AddLandResponse(
    @SerializedName("land_info")
    val landInfo: LandInfo = LandInfo()
) {
    /**
     * Every field has a default, so a key missing from the reply leaves that default in place
     * instead of failing the read.
     */
    @Keep
    data class LandInfo(
        val active: Boolean = false,
        val area: List<LandCommon.Area> = listOf(),
        @SerializedName("created_at")
        val createdAt: Long = 0,
        @SerializedName("_id")
        val id: String = "",
        val name: String = "",
        val plants: List<LandCommon.Plant> = listOf(),
        val point: LandCommon.Point = LandCommon.Point(),
        @JsonAdapter(LenientIntAdapter::class)
        val size: Int = 0,
        @SerializedName("size_unit")
        val sizeUnit: String = "",
        @SerializedName("updated_at")
        val updatedAt: Long = 0,
        @SerializedName("user_id")
        val userId: String = ""
    )
}

@Keep
private class LenientIntAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value)
    }

    /**
     * Reads the value as a double and cuts it toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
     */
    override fun read(reader: JsonReader): Int = reader.nextDouble().toInt()
}
