/*
 * Declares the Retrofit endpoints for saving a calculator result and for commodity data:
 * locations, prices, insight and farmer totals. FACTORY.create() builds the proxy through
 * RetrofitProvider, and each Observable runs its request when subscribed. The GET methods take
 * their filters as query parameters only.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.calculator.SavingCalculatorResultModel;
import com.welnovel.drtania.mvvm.data.models.commodity.CommodityFarmer;
import com.welnovel.drtania.mvvm.data.models.commodity.insight.CommodityInsight;
import com.welnovel.drtania.mvvm.data.models.commodity.location.CommodityLocation;
import com.welnovel.drtania.mvvm.data.models.commodity.price.CommodityPrice;

import com.google.gson.JsonObject;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public interface NetworkServiceCommodity {
    Factory FACTORY = Factory.INSTANCE;

    public static final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public final NetworkServiceCommodity create() {
            Object service = RetrofitProvider.INSTANCE.createRetrofit(7).create(NetworkServiceCommodity.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(NetworkS\u2026iceCommodity::class.java)");
            return (NetworkServiceCommodity) service;
        }
    }

    /**
     * The result model is serialized as the JSON body, and the reply arrives as an untyped
     * JsonObject.
     */
    @POST("calculator/save")
    Observable<Response<JsonObject>> saveCalculation(@Body SavingCalculatorResultModel calculation);

    @GET("commodity/locations")
    Observable<Response<CommodityLocation>> getLocations();

    /**
     * Any of the four strings that is null is left out of the query, so callers can narrow the
     * price lookup as far as they need.
     */
    @GET("commodity/price")
    Observable<Response<CommodityPrice>> getPrices(@Query("province") String province, @Query("region") String region, @Query("timeframe") String timeframe, @Query("timeframe_format") String timeframeFormat);

    /**
     * option is a primitive int, so it is always sent (0 when unset). The three strings are
     * omitted when null.
     */
    @GET("commodity/insight")
    Observable<Response<CommodityInsight>> getInsight(@Query("commodity_id") String commodityId, @Query("province") String province, @Query("region") String region, @Query("option") int option);

    /**
     * Both filters are optional in the same way; a null city or plantId is simply not sent.
     */
    @GET("commodity/total_farmers")
    Observable<Response<CommodityFarmer>> getTotalFarmers(@Query("city") String city, @Query("plant_id") String plantId);
}
