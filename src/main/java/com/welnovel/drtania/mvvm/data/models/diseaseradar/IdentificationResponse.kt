/*
 * Models a disease identification record read from JSON by Gson. The top level holds an id,
 * timestamps, coordinates kept as strings and a type. The nested Chat holds the offered disease
 * options, products and solutions alongside the chosen ones. Every property has a default, so
 * Kotlin generates a no-argument constructor and keys absent from the JSON keep those defaults.
 */
package com.welnovel.drtania.mvvm.data.models.diseaseradar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IdentificationResponse(
    val chat: Chat = Chat(),
    @SerializedName("created_at") val createdAt: Long = 0,
    val entities: Entities = Entities(),
    @SerializedName("_id") val id: String = "",
    val lat: String = "",
    val lon: String = "",
    val type: String = "",
    @SerializedName("updated_at") val updatedAt: Long = 0
) {
    /**
     * The chosen disease is one string, while the chosen product and solution are string lists
     * kept apart from the full Product and Solution objects.
     */
    @Keep
    data class Chat(
        @SerializedName("chosen_disease") val chosenDisease: String = "",
        @SerializedName("chosen_product") val chosenProduct: List<String> = listOf(),
        @SerializedName("chosen_solution") val chosenSolution: List<String> = listOf(),
        @SerializedName("disease_options") val diseaseOptions: List<DiseaseOption> = listOf(),
        val picture: String = "",
        val product: List<Product> = listOf(),
        val rating: String = "",
        val severity: String = "",
        val solution: List<Solution> = listOf(),
        val state: String = ""
    ) {
        /**
         * diseaseImage is the only nullable property here, so readers must handle null as well as
         * the empty default.
         */
        @Keep
        data class DiseaseOption(
            val confidence: String = "",
            @SerializedName("disease_id") val diseaseId: String = "",
            @SerializedName("disease_image") val diseaseImage: String? = "",
            @SerializedName("disease_name") val diseaseName: String = "",
            @SerializedName("plant_id") val plantId: String = "",
            @SerializedName("plant_name") val plantName: String = ""
        )

        @Keep
        data class Product(
            val gambar: String = "",
            val harga: Int = 0,
            val hirarki: String = "",
            @SerializedName("_id") val id: String = "",
            val link: String = "",
            @SerializedName("nama_produk") val namaProduk: String = "",
            val penggunaan: String = "",
            val satuan: String = ""
        )

        @Keep
        data class Solution(
            val id: String = "",
            @SerializedName("solution_description") val solutionDescription: String = "",
            @SerializedName("solution_name") val solutionName: String = ""
        )
    }

    /**
     * Entities carries only the from key.
     */
    @Keep
    data class Entities(
        val from: String = ""
    )
}
