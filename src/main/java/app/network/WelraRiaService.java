/*
 * Saves and likes articles for a user and reads back the saved and liked state. Each action is a
 * POST and GET pair on one path, built by Companion.createService.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaLike;
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaSavedArticles;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import io.reactivex.Observable;

public interface WelraRiaService {
    Companion Companion = WelraRiaService.Companion.INSTANCE;

    /**
     * The POST sends article_id and user_id as form fields in the body. getSavedArticles, on the
     * same path, sends them as query parameters instead.
     */
    @FormUrlEncoded
    @POST("info-tania/save")
    Observable<Response<WelraRiaSavedArticles>> saveArticle(
            @Field("article_id") String articleId,
            @Field("user_id") String userId
    );

    @GET("info-tania/save")
    Observable<Response<WelraRiaSavedArticles>> getSavedArticles(
            @Query("article_id") String articleId,
            @Query("user_id") String userId
    );

    /**
     * getLikes and likeArticle follow the same pattern as the save pair: GET takes query
     * parameters and POST takes form fields on one shared path.
     */
    @GET("info-tania/likes")
    Observable<Response<WelraRiaLike>> getLikes(
            @Query("article_id") String articleId,
            @Query("user_id") String userId
    );

    /**
     * A null form field is dropped from the body, so both ids should be set.
     */
    @FormUrlEncoded
    @POST("info-tania/likes")
    Observable<Response<WelraRiaLike>> likeArticle(
            @Field("article_id") String articleId,
            @Field("user_id") String userId
    );

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final WelraRiaService createService() {
            return RetrofitProvider.INSTANCE.createRetrofit(11)
                    .create(WelraRiaService.class);
        }
    }
}
