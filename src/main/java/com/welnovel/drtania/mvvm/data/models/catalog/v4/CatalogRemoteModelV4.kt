/*
 * Models one plant catalog entry as Gson-mapped data classes: a root record that nests its
 * diseases, propagation details and varieties. JSON snake_case keys reach the camelCase properties
 * through SerializedName, and @Keep stops the shrinker from stripping or renaming the classes so
 * that reflection still finds them. Every constructor parameter has a default, so Kotlin generates
 * a no-arg constructor, and any key missing from the JSON keeps its empty default.
 */
package com.welnovel.drtania.mvvm.data.models.catalog.v4

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Root record: the catalog key "_id" fills id, and latinName is the only nullable top-level field.
 */
@Keep
data class CatalogRemoteModelV4(
    val diseases: List<Disease> = listOf(),
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("latin_name")
    val latinName: String? = "",
    @SerializedName("plant_images")
    val plantImages: List<String> = listOf(),
    @SerializedName("plant_name")
    val plantName: String = "",
    val propagation: Propagation = Propagation(),
    val varieties: List<Variety> = listOf()
) {
    /**
     * One disease of the plant; its free-text fields are nullable String?, while the list fields
     * and the ids default to empty and are non-null.
     */
    @Keep
    data class Disease(
        @SerializedName("active_ingredients")
        val activeIngredients: List<String> = listOf(),
        @SerializedName("base_url")
        val baseUrl: String = "",
        @SerializedName("biological_control")
        val biologicalControl: String? = "",
        @SerializedName("cause_category")
        val causeCategory: String? = "",
        @SerializedName("cause_category_en")
        val causeCategoryEn: String? = "",
        @SerializedName("chemical_control")
        val chemicalControl: String? = "",
        @SerializedName("disease_cause")
        val diseaseCause: String? = "",
        @SerializedName("disease_images")
        val diseaseImages: List<String> = listOf(),
        @SerializedName("disease_names")
        val diseaseNames: List<String> = listOf(),
        @SerializedName("disease_symptoms")
        val diseaseSymptoms: String? = "",
        @SerializedName("_id")
        val id: String = "",
        @SerializedName("image_source")
        val imageSource: String? = "",
        @SerializedName("in_a_nutshell")
        val inANutshell: String? = "",
        @SerializedName("mechanical_control")
        val mechanicalControl: String? = "",
        @SerializedName("plant_id")
        val plantId: String = "",
        val preventives: String? = "",
        val source: String? = "",
        val stages: List<String> = listOf(),
        val trigger: String? = ""
    )

    /**
     * Defaults to empty Cultivation and Requirement instances, so a missing object yields blank
     * strings rather than null.
     */
    @Keep
    data class Propagation(
        val cultivation: Cultivation = Cultivation(),
        val requirement: Requirement = Requirement()
    ) {
        // Growing instructions; only nurture is nullable.
        @Keep
        data class Cultivation(
            val nurture: String? = "",
            val planting: String = "",
            val seeding: String = ""
        )

        // Growing conditions held as plain strings, including pH and temperature.
        @Keep
        data class Requirement(
            val elevation: String? = "",
            val medium: String = "",
            val misc: String? = "",
            val pH: String = "",
            val temperature: String = ""
        )
    }

    /**
     * A named variety with its cities and productivity text.
     */
    @Keep
    data class Variety(
        val cities: List<String> = listOf(),
        val name: String = "",
        val productivity: String = ""
    )
}
