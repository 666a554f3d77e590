/*
 * Declares the Retrofit endpoints for processing a subscription and looking up a promo discount.
 * FACTORY.create() builds the proxy from a RetrofitProvider instance, and each call runs when its
 * Observable is subscribed.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.billing.BillingRequest;
import com.welnovel.drtania.mvvm.data.models.billing.LinkAjaResponse;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public interface NetworkServiceBilling {
    Factory FACTORY = Factory.INSTANCE;

    public static final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public final NetworkServiceBilling create() {
            Object service = RetrofitProvider.INSTANCE.createRetrofit(8).create(NetworkServiceBilling.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(NetworkServiceBilling::class.java)");
            return (NetworkServiceBilling) service;
        }
    }

    @POST("processsubs")
    Observable<Response<LinkAjaResponse>> processSubscription(@Body BillingRequest request);

    /**
     * Posts to the same path as processSubscription, but reads the payload as a String instead of
     * the typed model.
     */
    @POST("processsubs")
    Observable<Response<String>> processSubscriptionText(@Body BillingRequest request);

    /**
     * Returns the raw retrofit2.Response, so the caller sees the HTTP status and headers and must
     * read the body itself. purchase is always sent; a null promoCode is left out of the query.
     */
    @GET("discount")
    Observable<retrofit2.Response<ResponseBody>> getDiscount(@Query("promo_code") String promoCode, @Query("purchase") int purchase);
}
