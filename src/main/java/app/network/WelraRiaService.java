package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaLike;
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaSavedArticles;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import xg.o_2;

public interface WelraRiaService {
    Companion Companion = WelraRiaService.Companion.INSTANCE;

    /**
     * Same path as getSavedArticles. POST sends the ids as form fields, GET sends them as query
     * parameters.
     */
    @FormUrlEncoded
    @POST("info-tania/save")
    o_2<Response<WelraRiaSavedArticles>> saveArticle(
            @Field("article_id") String articleId,
            @Field("user_id") String userId
    );

    /**
     * A null id is left out of the query string rather than sent empty.
     */
    @GET("info-tania/save")
    o_2<Response<WelraRiaSavedArticles>> getSavedArticles(
            @Query("article_id") String articleId,
            @Query("user_id") String userId
    );

    /**
     * Shares its path with likeArticle and is split the same way by method.
     */
    @GET("info-tania/likes")
    o_2<Response<WelraRiaLike>> getLikes(
            @Query("article_id") String articleId,
            @Query("user_id") String userId
    );

    @FormUrlEncoded
    @POST("info-tania/likes")
    o_2<Response<WelraRiaLike>> likeArticle(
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
