/*
 * Fetches a list of alerts from one GET endpoint and leaves each element untyped, because the
 * payload is declared as a list of Object.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface DiseaseRadarService {
    Companion Companion = DiseaseRadarService.Companion.INSTANCE;

    /**
     * Each map entry becomes a query parameter, so the caller decides which filters are sent.
     */
    @GET("map-alert/getlist")
    Observable<Response<List<Object>>> getAlerts(@QueryMap Map<String, String> filters);

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final DiseaseRadarService createService() {
            return RetrofitProvider.INSTANCE.createRetrofit(9)
                    .create(DiseaseRadarService.class);
        }
    }
}
