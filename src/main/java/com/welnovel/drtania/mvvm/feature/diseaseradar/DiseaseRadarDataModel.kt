/*
 * Two variants let one sealed type carry either a question or an identification response, each of
 * which may be null.
 */
package com.welnovel.drtania.mvvm.feature.diseaseradar

import androidx.annotation.Keep

import com.welnovel.drtania.mvvm.data.models.diseaseradar.IdentificationResponse
import com.welnovel.drtania.mvvm.data.models.diseaseradar.QuestionResponse

@Keep
sealed class DiseaseRadarDataModel {
    @Keep
    data class Question(val question: QuestionResponse?) : DiseaseRadarDataModel()

    @Keep
    data class Identification(val identification: IdentificationResponse?) : DiseaseRadarDataModel()
}
