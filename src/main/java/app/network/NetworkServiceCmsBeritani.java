/*
 * Declares the Retrofit endpoints for articles, tags, banners and highlights. Each call returns
 * retrofit2.Response wrapping a Gson JsonArray, so callers check the status and walk the JSON
 * themselves.
 */
package app.network;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public interface NetworkServiceCmsBeritani {
    Factory FACTORY = Factory.INSTANCE;

    public static final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public final NetworkServiceCmsBeritani create() {
            Object service = RetrofitProvider.INSTANCE.createRetrofit(12).create(NetworkServiceCmsBeritani.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(NetworkS\u2026eCmsBeritani::class.java)");
            return (NetworkServiceCmsBeritani) service;
        }
    }

    /**
     * encoded = true sends the map's keys and values exactly as given, without encoding them
     * again. Each list element adds its own category parameter to the query.
     */
    @GET("articles")
    Observable<Response<JsonArray>> getArticles(@QueryMap(encoded = true) Map<String, String> map, @Query("article_category.category_name") List<String> list);

    @GET("tags")
    Observable<Response<JsonArray>> getTags();

    @GET("toko-tania-banners")
    Observable<Response<JsonArray>> getBanners();

    @GET("highlights")
    Observable<Response<JsonArray>> getHighlights();

    /**
     * Same path as getArticles, but the list becomes repeated _id_in parameters, selecting
     * articles by id instead of by category.
     */
    @GET("articles")
    Observable<Response<JsonArray>> getArticlesByIds(@QueryMap(encoded = true) Map<String, String> map, @Query("_id_in") List<String> list);
}
