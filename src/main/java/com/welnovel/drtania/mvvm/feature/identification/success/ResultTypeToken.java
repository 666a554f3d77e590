/*
 * Gives Gson the Result type so IdentificationSuccessActivity can parse its "model" extra into one
 * result.
 */
package com.welnovel.drtania.mvvm.feature.identification.success;

import com.google.gson.reflect.TypeToken;
import com.welnovel.drtania.mvvm.data.models.identification.IdentificationResponse;

public final class ResultTypeToken extends TypeToken<IdentificationResponse.Payload.Result> {
   ResultTypeToken() {
   }
}
