package com.welnovel.drtania.mvvm.feature.calculator;

import com.google.gson.reflect.TypeToken;
import com.welnovel.drtania.mvvm.data.models.calculator.old.CalcData;

import java.util.List;

/**
 * Gson type token for parsing a list of {@link CalcData}.
 */
public final class CalcDataListTypeToken extends TypeToken<List<? extends CalcData>> {
    /**
     * Package-private, so only this package can create the token.
     */
    CalcDataListTypeToken() {
    }
}
