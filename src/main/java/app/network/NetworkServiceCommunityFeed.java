/*
 * Declares the community feed endpoint. It returns a Single, so each subscription yields exactly
 * one ResponseFeed or one error.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.community.ResponseFeed;

import retrofit2.http.GET;
import retrofit2.http.Query;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;

public interface NetworkServiceCommunityFeed {
    Factory FACTORY = Factory.INSTANCE;

    public static final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public final NetworkServiceCommunityFeed create() {
            Object service = RetrofitProvider.INSTANCE.createRetrofit(6).create(NetworkServiceCommunityFeed.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(NetworkS\u2026ommunityFeed::class.java)");
            return (NetworkServiceCommunityFeed) service;
        }
    }

    /**
     * lon and lat are boxed Doubles, so passing null drops them from the query. itemGroup and
     * personalization are primitives and are always sent; the strings are dropped when null.
     */
    @GET("community/all")
    Single<ResponseFeed> getCommunityFeed(@Query("item_group") int itemGroup, @Query("plant") String plant, @Query("type") String type, @Query("sort_by") String sortBy, @Query("lon") Double lon, @Query("lat") Double lat, @Query("personalization") boolean personalization, @Query("user_id") String userId);
}
