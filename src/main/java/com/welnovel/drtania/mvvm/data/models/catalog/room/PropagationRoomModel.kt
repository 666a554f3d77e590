/*
 * Holds propagation guidance as two groups of text fields. Each field has an empty-string default,
 * so a missing value still gives a complete object. Each group's toString renders its fields as
 * labeled lines, and the outer toString joins both groups into one text.
 */
package com.welnovel.drtania.mvvm.data.models.catalog.room

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PropagationRoomModel(
    @SerializedName("cultivation") val cultivation: Cultivation = Cultivation(),
    @SerializedName("requirement") val requirement: Requirement = Requirement()
) {
    @Keep
    data class Cultivation(
        val nurture: String = "",
        val planting: String = "",
        val seeding: String = ""
    ) {
        override fun toString(): String {
            // trimIndent runs on the filled-in string, so a multi-line field value with less
            // indentation changes how much indentation is stripped.
            return """Cultivation:
            
            Seeding: $seeding
            Planting: $planting
            Nurture: $nurture
            
            """.trimIndent()
        }
    }

    @Keep
    data class Requirement(
        val elevation: String = "",
        val medium: String = "",
        val misc: String = "",
        val pH: String = "",
        val temperature: String = ""
    ) {
        override fun toString(): String {
            return """- Temperature -
            $temperature
            
            - pH -
            $pH
            
            - Elevation -
            $elevation
            
            - Medium -
            $medium
            
            - Misc -
            $misc
            
            """.trimIndent()
        }
    }

    override fun toString(): String {
        // Cultivation text ends with a newline, so the pipe starts a line and trimMargin strips
        // it, putting the Temperature heading on the line right after Nurture.
        return """$cultivation|$requirement""".trimMargin().trimIndent()
    }
}
