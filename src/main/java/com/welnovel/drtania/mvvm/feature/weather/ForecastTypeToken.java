/*
 * Captures JsonObject as a generic type for Gson's fromJson in WeatherActivity.
 */
package com.welnovel.drtania.mvvm.feature.weather;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

public final class ForecastTypeToken extends TypeToken<JsonObject> {
    ForecastTypeToken() {}
}
