/*
 * Declares the Retrofit endpoints for the plant catalog, product lookup and catalog version.
 * Unlike the other services, its factory forwards a flag, a retry-style count and an optional
 * ProgressListener to RetrofitProvider. create$default fills in whichever of those arguments the
 * caller left out.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.catalog.remote.CatalogRemoteResponse;
import com.welnovel.drtania.mvvm.data.models.catalog.v4.CatalogRemoteModelV4;

import app.common.ProgressListener;
import com.google.gson.JsonObject;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public interface NetworkServiceCatalog {
    Factory FACTORY = Factory.INSTANCE;

    public static final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        // Applies the default arguments selected by the bit mask
        public static NetworkServiceCatalog create$default(Factory factory, boolean flag, ProgressListener progressListener, int count, int mask, Object marker) {
            // Example: mask 5 sets bits 1 and 4, so the flag becomes false and the count becomes
            // 3, while the passed listener is kept. mask 0 keeps all three arguments as given.
            return factory.create((mask & 1) != 0 ? false : flag, (mask & 2) != 0 ? null : progressListener, (mask & 4) != 0 ? 3 : count);
        }

        public final NetworkServiceCatalog create(boolean flag, ProgressListener progressListener, int count) {
            // isLocalhost stays false. The flag, true, count and listener fill the third to sixth
            // slots.
            Object service = RetrofitProvider.INSTANCE.createRetrofit(-1, false, flag, true, count, progressListener).create(NetworkServiceCatalog.class);
            // Throws if Retrofit returned null, so the factory never hands back a null service.
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(NetworkServiceCatalog::class.java)");
            return (NetworkServiceCatalog) service;
        }
    }

    @GET("catalog/plants")
    @Streaming
    Observable<Response<CatalogRemoteResponse<CatalogRemoteModelV4>>> getPlants();

    @GET("catalog/products")
    Observable<Response<JsonObject>> getProducts(@Query("active_ingredient") String activeIngredient, @Query("disease") String disease);

    /**
     * The version comes back as the bare body, not wrapped in the Response model the other calls
     * use.
     */
    @GET("catalog/version")
    Observable<String> getCatalogVersion();
}
