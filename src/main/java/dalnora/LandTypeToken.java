/*
 * Gives Gson the LandCommon.Land type for parsing land JSON arguments.
 */
package dalnora;

import com.google.gson.reflect.TypeToken;
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon;

public final class LandTypeToken extends TypeToken<LandCommon.Land> {
    LandTypeToken() {}
}
