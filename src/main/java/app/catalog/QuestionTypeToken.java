/*
 * Gson type token for parsing the sheet's JSON argument as a question.
 */
package app.catalog;

import com.google.gson.reflect.TypeToken;
import com.welnovel.drtania.mvvm.feature.diseaseradar.DiseaseRadarDataModel;

final class QuestionTypeToken extends TypeToken<DiseaseRadarDataModel.Question> {
}
