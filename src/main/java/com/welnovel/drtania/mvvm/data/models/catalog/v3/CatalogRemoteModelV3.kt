/*
 * Describes one plant catalog entry as Gson reads it from JSON. The top-level record holds
 * identity, names and images, a list of diseases, a list of varieties, and one propagation block
 * split into cultivation and requirement text. @SerializedName maps snake_case keys to properties,
 * while unannotated ones such as diseases and propagation match keys by their own names. Every
 * constructor parameter has a default, so Kotlin emits a no-argument constructor, and a key absent
 * from the JSON keeps its empty string, list or nested object.
 */
package com.welnovel.drtania.mvvm.data.models.catalog.v3

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CatalogRemoteModelV3(
    val diseases: List<Diseases> = listOf(),
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("latin_name")
    val latinName: String = "",
    @SerializedName("plant_images")
    val plantImages: List<String> = listOf(),
    @SerializedName("plant_name")
    val plantName: String = "",
    val propagation: Propagation = Propagation(),
    val varieties: List<Variety> = listOf()
){
    /**
     * Each control method (biological, chemical, mechanical) and preventives arrive as separate
     * string arrays, so an empty list means no entries were sent.
     */
    @Keep
    data class Diseases(
        @SerializedName("active_ingredients")
        val activeIngredients: List<String> = listOf(),
        @SerializedName("base_url")
        val baseUrl: String = "",
        @SerializedName("biological_control")
        val biologicalControl: List<String> = listOf(),
        @SerializedName("cause_category")
        val causeCategory: String = "",
        @SerializedName("cause_category_en")
        val causeCategoryEn: String = "",
        @SerializedName("chemical_control")
        val chemicalControl: List<String> = listOf(),
        @SerializedName("disease_cause")
        val diseaseCause: String = "",
        @SerializedName("disease_images")
        val diseaseImages: List<String> = listOf(),
        @SerializedName("disease_names")
        val diseaseNames: List<String> = listOf(),
        @SerializedName("disease_symptoms")
        val diseaseSymptoms: String = "",
        @SerializedName("_id")
        val id: String = "",
        @SerializedName("image_source")
        val imageSource: List<String> = listOf(),
        @SerializedName("in_a_nutshell")
        val inANutshell: List<String> = listOf(),
        @SerializedName("mechanical_control")
        val mechanicalControl: List<String> = listOf(),
        @SerializedName("plant_id")
        val plantId: String = "",
        val preventives: List<String> = listOf(),
        val source: List<String> = listOf(),
        val stages: List<String> = listOf(),
        val trigger: List<String> = listOf()
    )

    @Keep
    data class Propagation(
        val cultivation: Cultivation = Cultivation(),
        val requirement: Requirement = Requirement()
    ) {
        // Cultivation and requirement values are free text, so pH and temperature are kept as
        // strings, not numbers.
        @Keep
        data class Cultivation(
            val nurture: String="",
            val planting: String="",
            val seeding: String=""
        )

        @Keep
        data class Requirement(
            val elevation: String="",
            val medium: String="",
            val misc: String="",
            val pH: String="",
            val temperature: String=""
        )
    }

    @Keep
    data class Variety(
        val cities: List<String> = listOf(),
        val name: String = "",
        val productivity: String = ""
    )

}
