/*
 * Reads ranking lists and a hall of fame, each as an Observable of ListPeringkatModel, from an
 * instance built by Companion.createService.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.community.listperingkat.ListPeringkatModel;

import retrofit2.http.GET;
import retrofit2.http.Query;
import io.reactivex.Observable;

public interface CommunityRankService {
    @GET("community/rank")
    Observable<ListPeringkatModel> getRank(@Query("rank_size") int size);

    /**
     * Same path as getRank, with user_id added as a second query parameter. Retrofit leaves out a
     * query parameter whose value is null.
     */
    @GET("community/rank")
    Observable<ListPeringkatModel> getRankForUser(@Query("rank_size") int size, @Query("user_id") String userId);

    /**
     * Uses a size parameter rather than rank_size.
     */
    @GET("community/hall_of_fame")
    Observable<ListPeringkatModel> getHallOfFame(@Query("size") int size, @Query("user_id") String userId);

    Companion Companion = CommunityRankService.Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final CommunityRankService createService() {
            return RetrofitProvider.INSTANCE.createRetrofit(6)
                    .create(CommunityRankService.class);
        }
    }
}
