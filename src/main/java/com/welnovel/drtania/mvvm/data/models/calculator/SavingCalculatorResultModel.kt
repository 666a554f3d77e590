/*
 * Gson-parsed result of a saving calculation: timeline entries and a total, each holding N, P and
 * K fertilizer entries, plus land and planting details as strings. Every property has a default,
 * so keys missing from the JSON leave those defaults in place.
 */
package com.welnovel.drtania.mvvm.data.models.calculator

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming the fields that Gson matches by reflection.
 */
@Keep
data class SavingCalculatorResultModel(
    @SerializedName("fertilizer_timeline")
    var fertilizerTimeline: List<FertilizerTimeline> = emptyList(),
    @SerializedName("fertilizer_total")
    var fertilizerTotal: FertilizerTotal = FertilizerTotal(),
    @SerializedName("land_size")
    var landSize: String = "",
    @SerializedName("land_size_format")
    var landSizeFormat: String = "",
    @SerializedName("plant_id")
    var plantId: String = "",
    @SerializedName("plant_name")
    var plantName: String = "",
    @SerializedName("planting_distance_1")
    var plantingDistance1: String = "",
    @SerializedName("planting_pattern")
    var plantingPattern: String = ""
) {
    /**
     * notes and title have no SerializedName, so their JSON keys equal the property names.
     */
    @Keep
    data class FertilizerTimeline(
        @SerializedName("K")
        var k: K = K(),
        @SerializedName("N")
        var n: N = N(),
        var notes: String = "",
        @SerializedName("P")
        var p: P = P(),
        var title: String = ""
    )

    @Keep
    data class FertilizerTotal(
        @SerializedName("K")
        var k: K = K(),
        @SerializedName("N")
        var n: N = N(),
        @SerializedName("P")
        var p: P = P()
    )

    /**
     * The default name applies only when the JSON omits name.
     */
    @Keep
    data class K(
        var name: String = "KCL",
        var size: String = "",
        var weight: String = ""
    )

    @Keep
    data class N(
        var name: String = "Urea",
        var size: String = "",
        var weight: String = ""
    )

    @Keep
    data class P(
        var name: String = "TSP",
        var size: String = "",
        var weight: String = ""
    )
}
