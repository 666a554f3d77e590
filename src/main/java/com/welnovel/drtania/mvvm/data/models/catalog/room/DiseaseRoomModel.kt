/*
 * Holds one disease record as parsed from JSON by Gson. SerializedName maps snake_case keys to
 * properties, and unannotated properties such as preventives, trigger and stages are read under
 * their own names. Every property has a default.
 */
package com.welnovel.drtania.mvvm.data.models.catalog.room

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor. Gson can
 * use it, and any key missing from the JSON leaves its empty default in place. The two name
 * properties are var, so they can be set after parsing.
 */
@Keep
data class DiseaseRoomModel (
    @SerializedName("active_ingredients") val activeIngredients: List<String> = emptyList(),
    @SerializedName("base_url") val baseUrl: String = "",
    @SerializedName("biological_control") val biologicalControl: String = "",
    @SerializedName("cause_category") val causeCategory: String = "",
    @SerializedName("cause_category_en") val causeCategoryEn: String = "",
    @SerializedName("chemical_control") val chemicalControl: String = "",
    @SerializedName("disease_cause") val diseaseCause: String = "",
    @SerializedName("disease_images") val diseaseImages: List<String> = emptyList(),
    @SerializedName("disease_names") val diseaseNames: List<String> = emptyList(),
    var diseaseGeneralName: String = "",
    var diseaseLatinName: String = "",
    @SerializedName("disease_symptoms") val diseaseSymptoms: String = "",
    @SerializedName("_id") val diseaseId: String= "",
    @SerializedName("image_source") val imageSource: String = "",
    @SerializedName("in_a_nutshell") val inANutshell: String = "",
    @SerializedName("mechanical_control") val mechanicalControl: String = "",
    @SerializedName("plant_id") val plantId: String = "",
    val preventives: String = "",
    val source: String = "",
    val trigger: String = "",
    val stages: List<String> = emptyList()
)
