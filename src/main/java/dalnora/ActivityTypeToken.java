/*
 * Carries the full LandActivityResponse.Activity type so Gson can parse one activity record.
 */
package dalnora;

import com.google.gson.reflect.TypeToken;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandActivityResponse;

public final class ActivityTypeToken extends TypeToken<LandActivityResponse.Activity> {
    ActivityTypeToken() {}
}
