package com.welnovel.drtania.mvvm.data.models.catalog.room

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept from shrinking so class and member names survive minification. Every property has a
 * default, so missing values read as empty strings or lists, not null. Only diseaseGeneralName and
 * diseaseLatinName are mutable.
 */
@Keep
data class DiseaseRoomModel (
    @c_2("active_ingredients") val activeIngredients: List<String> = emptyList(),
    @c_2("base_url") val baseUrl: String = "",
    @c_2("biological_control") val biologicalControl: String = "",
    @c_2("cause_category") val causeCategory: String = "",
    @c_2("cause_category_en") val causeCategoryEn: String = "",
    @c_2("chemical_control") val chemicalControl: String = "",
    @c_2("disease_cause") val diseaseCause: String = "",
    @c_2("disease_images") val diseaseImages: List<String> = emptyList(),
    @c_2("disease_names") val diseaseNames: List<String> = emptyList(),
    var diseaseGeneralName: String = "",
    var diseaseLatinName: String = "",
    @c_2("disease_symptoms") val diseaseSymptoms: String = "",
    @c_2("_id") val diseaseId: String= "",
    @c_2("image_source") val imageSource: String = "",
    @c_2("in_a_nutshell") val inANutshell: String = "",
    @c_2("mechanical_control") val mechanicalControl: String = "",
    @c_2("plant_id") val plantId: String = "",
    val preventives: String = "",
    val source: String = "",
    val trigger: String = "",
    val stages: List<String> = emptyList()
)
