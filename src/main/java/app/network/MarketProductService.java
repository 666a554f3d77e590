/*
 * Pages through store products with one GET call that takes two paging numbers and a set of string
 * filters as query parameters. The implementation is built by Companion.createService.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.taniastore.TaniaStoreProductsResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import io.reactivex.Single;

/**
 * Returns Single, unlike the other services, which use Observable or Completable.
 */
public interface MarketProductService {
    /**
     * page and page_size are ints, so they are always sent. A String filter passed as null is left
     * out of the URL, so a caller skips any filter by passing null. For example, passing page 2,
     * page_size 10 and only sortBy set adds just those three parameters.
     */
    @GET("market/products")
    Single<Response<TaniaStoreProductsResponse>> getProducts(
            @Query("page") int page,
            @Query("page_size") int pageSize,
            @Query("types") String types,
            @Query("diseases") String diseases,
            @Query("plants") String plants,
            @Query("manufacturers") String manufacturers,
            @Query("promo_ids") String promoIds,
            @Query("sort_by") String sortBy,
            @Query("active_ingredients") String activeIngredients,
            @Query("categories") String categories
    );

    Companion Companion = MarketProductService.Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final MarketProductService createService() {
            return RetrofitProvider.INSTANCE.createRetrofit(16)
                    .create(MarketProductService.class);
        }
    }
}
