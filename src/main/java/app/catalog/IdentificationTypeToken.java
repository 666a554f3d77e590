/*
 * Gson type token for parsing the sheet's JSON argument as an identification.
 */
package app.catalog;

import com.google.gson.reflect.TypeToken;
import com.welnovel.drtania.mvvm.feature.diseaseradar.DiseaseRadarDataModel;

final class IdentificationTypeToken extends TypeToken<DiseaseRadarDataModel.Identification> {
}
