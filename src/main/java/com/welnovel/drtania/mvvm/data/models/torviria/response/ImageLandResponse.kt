/*
 * Carries a reply's full image and thumbnail references as strings.
 */
package com.welnovel.drtania.mvvm.data.models.torviria.response

import androidx.annotation.Keep

@Keep
data class ImageLandResponse(
    val originalImage: String = "",
    val thumbnailImage: String = ""
)
