package app.network;

import java.util.List;
import java.util.Map;

import fb.Article;
import jk.ApiResponse;
import mk.GET;
import mk.Query;
import mk.QueryMap;
import vi.Intrinsics;
import xg.Observable;

public interface NetworkServiceCmsBeritani {
    Factory FACTORY = Factory.INSTANCE;

    public static final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public final NetworkServiceCmsBeritani create() {
            Object service = RetrofitProvider.getRetrofit$default(RetrofitProvider.INSTANCE, 12, false, false, false, 0, null, 62, null).create(NetworkServiceCmsBeritani.class);
            Intrinsics.d(service, "retrofit.create(NetworkS\u2026eCmsBeritani::class.java)");
            return (NetworkServiceCmsBeritani) service;
        }
    }

    /**
     * encoded = true inserts the map's keys and values as given, so callers must URL-encode them.
     * The list repeats the parameter: ["a","b"] gives two category_name entries, and an empty list
     * adds none.
     */
    @GET("articles")
    Observable<ApiResponse<Article>> getArticles(@QueryMap(encoded = true) Map<String, String> map, @Query("article_category.category_name") List<String> list);

    @GET("tags")
    Observable<ApiResponse<Article>> getTags();

    @GET("toko-tania-banners")
    Observable<ApiResponse<Article>> getBanners();

    @GET("highlights")
    Observable<ApiResponse<Article>> getHighlights();

    /**
     * Same articles endpoint, filtered by repeated _id_in values built from the list.
     */
    @GET("articles")
    Observable<ApiResponse<Article>> getArticlesByIds(@QueryMap(encoded = true) Map<String, String> map, @Query("_id_in") List<String> list);
}
