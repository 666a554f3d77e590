package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.billing.BillingRequest;
import com.welnovel.drtania.mvvm.data.models.billing.LinkAjaResponse;

import jk.ApiResponse;
import lj.ResponseBody;
import mk.Body;
import mk.GET;
import mk.POST;
import mk.Query;
import vi.Intrinsics;
import xg.Observable;

public interface NetworkServiceBilling {
    Factory FACTORY = Factory.INSTANCE;

    public static final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public final NetworkServiceBilling create() {
            // Mask 62 leaves every argument except the first, 8, at its default.
            Object service = RetrofitProvider.getRetrofit$default(RetrofitProvider.INSTANCE, 8, false, false, false, 0, null, 62, null).create(NetworkServiceBilling.class);
            Intrinsics.d(service, "retrofit.create(NetworkServiceBilling::class.java)");
            return (NetworkServiceBilling) service;
        }
    }

    /**
     * Both methods post to processsubs. Pick processSubscription when the reply should parse as
     * LinkAjaResponse, and processSubscriptionText to keep it as a plain String.
     */
    @POST("processsubs")
    Observable<Response<LinkAjaResponse>> processSubscription(@Body BillingRequest request);

    @POST("processsubs")
    Observable<Response<String>> processSubscriptionText(@Body BillingRequest request);

    /**
     * A null promoCode leaves out its parameter, but purchase is a primitive int and is always
     * sent.
     */
    @GET("discount")
    Observable<ApiResponse<ResponseBody>> getDiscount(@Query("promo_code") String promoCode, @Query("purchase") int purchase);
}
