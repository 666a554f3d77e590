package models

import androidx.annotation.Keep

/**
 * One row of an identification result: a disease found in the photo, with its image, cause and
 * confidence, and the plant it was found on.
 */
@Keep
data class DiseaseItem(
    var diseaseId: String = "",
    var diseaseName: String = "",
    var diseaseImage: String = "",
    var diseaseCause: String = "",
    var confidence: String = "",
    var plantId: String = "",
    var plantName: String = ""
)
