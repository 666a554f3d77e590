/*
 * Gives Gson the IdentificationResponse type for parsing the "model" extra in
 * ChoosePlantTrueActivity.
 */
package com.welnovel.drtania.mvvm.feature.identification.plantregistered;

import com.google.gson.reflect.TypeToken;
import com.welnovel.drtania.mvvm.data.models.identification.IdentificationResponse;

public final class ResultListTypeToken extends TypeToken<IdentificationResponse> {
   ResultListTypeToken() {
   }
}
