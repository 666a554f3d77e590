/*
 * Mutable solution entry with an id, parent text, a description and a feedback flag that starts
 * false.
 */
package com.welnovel.drtania.mvvm.data.models.catalog

import androidx.annotation.Keep

@Keep
data class SolutionModel(
    var id: String = "",
    var parentText: String = "",
    var description: String = "",
    var feedbackResponse: Boolean = false
)
