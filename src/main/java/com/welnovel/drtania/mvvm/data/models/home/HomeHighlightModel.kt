/*
 * Holds one home-screen highlight as Gson parses it, with its images and each image's medium,
 * small and thumbnail variants nested inside. Every field has a default, so Kotlin generates a
 * no-argument constructor and keys missing from the JSON keep those defaults; an explicit JSON
 * null still lands in the field.
 */
package com.welnovel.drtania.mvvm.data.models.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming these fields, which Gson matches by name; fields without
 * SerializedName use the property name itself as the JSON key.
 */
@Keep
data class HomeHighlightModel(
    @SerializedName("Active")
    val active: Boolean = false,
    val createdAt: String = "",
    @SerializedName("_id")
    val _id: String = "",
    val id: String = "",
    @SerializedName("Image")
    val image: List<Image> = emptyList(),
    @SerializedName("published_at")
    val publishedAt: String = "",
    @SerializedName("Rank")
    val rank: Int = 0,
    @SerializedName("Title")
    val title: String = "",
    val updatedAt: String = "",
    val url: String = "",
    val area: String? = "",
    @SerializedName("__v")
    val v: Int = 0
) {
    /**
     * A missing formats key gives an empty Formats whose variants all have empty urls and zero
     * sizes.
     */
    @Keep
    data class Image(
        val alternativeText: String = "",
        val caption: String = "",
        val createdAt: String = "",
        val ext: String = "",
        val formats: Formats = Formats(),
        val hash: String = "",
        val height: Int = 0,
        @SerializedName("_id")
        val _id: String = "",
        val id: String = "",
        val mime: String = "",
        val name: String = "",
        val provider: String = "",
        val related: List<String> = emptyList(),
        val size: Double = 0.0,
        val updatedAt: String = "",
        val url: String = "",
        @SerializedName("__v")
        val v: Int = 0,
        val width: Int = 0
    ) {
        /**
         * Holds the three size variants side by side; none is picked or preferred here.
         */
        @Keep
        data class Formats(
            val medium: Medium = Medium(),
            val small: Small = Small(),
            val thumbnail: Thumbnail = Thumbnail()
        ) {
            /**
             * Because path is typed Any?, Gson fills it with a String, Double, Boolean, List or
             * Map, depending on the JSON.
             */
            @Keep
            data class Medium(
                val ext: String = "",
                val hash: String = "",
                val height: Int = 0,
                val mime: String = "",
                val name: String = "",
                val path: Any? = null,
                val size: Double = 0.0,
                val url: String = "",
                val width: Int = 0
            )

            /**
             * Has the same fields as Medium but is a separate type, so changing one does not
             * change the other.
             */
            @Keep
            data class Small(
                val ext: String = "",
                val hash: String = "",
                val height: Int = 0,
                val mime: String = "",
                val name: String = "",
                val path: Any? = null,
                val size: Double = 0.0,
                val url: String = "",
                val width: Int = 0
            )

            /**
             * Has the same fields as Medium and Small.
             */
            @Keep
            data class Thumbnail(
                val ext: String = "",
                val hash: String = "",
                val height: Int = 0,
                val mime: String = "",
                val name: String = "",
                val path: Any? = null,
                val size: Double = 0.0,
                val url: String = "",
                val width: Int = 0
            )
        }
    }
}
