/*
 * Loads store products page by page for the Paging library through an Rx Single from the product
 * service, passing every filter from a fixed ProductRequest. Page numbers serve as keys. Each
 * loaded page points one page back and, while products keep arriving, one page forward. A missing
 * payload ends paging with an empty page, and network or HTTP failures become error pages that
 * Paging can retry. No load state is reported to observers.
 */
package com.welnovel.drtania.mvvm.data.paging;

import app.network.MarketProductService;

import com.welnovel.drtania.mvvm.data.models.taniastore.ProductRequest;
import com.welnovel.drtania.mvvm.data.models.taniastore.TaniaStoreProductsResponse;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.paging.rxjava2.RxPagingSource;

import java.io.IOException;
import java.util.Collections;

import retrofit2.HttpException;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
public final class ProductsDataSource extends RxPagingSource<Integer, TaniaStoreProductsResponse.Product> {

    private final MarketProductService apiService;
    private final ProductRequest productRequest;

    public ProductsDataSource(MarketProductService apiService, ProductRequest productRequest) {
        super();
        this.apiService = apiService;
        this.productRequest = productRequest;
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, TaniaStoreProductsResponse.Product> state) {
        // Every refresh restarts at page 1, whatever position was on screen, and not at the
        // request's own starting page.
        return 1;
    }

    @Override
    public Single<PagingSource.LoadResult<Integer, TaniaStoreProductsResponse.Product>> loadSingle(PagingSource.LoadParams<Integer> params) {
        Integer key = params.getKey();
        // A null key marks the initial load, which starts at the request's page. Later loads use
        // the key that a previous page supplied.
        final int currentPage = key == null ? productRequest.getPage() : key;
        Single<PagingSource.LoadResult<Integer, TaniaStoreProductsResponse.Product>> single = apiService
                .getProducts(
                        currentPage,
                        productRequest.getPageSize(),
                        productRequest.getTypes(),
                        productRequest.getDiseases(),
                        productRequest.getPlants(),
                        productRequest.getManufacturers(),
                        productRequest.getPromoIds(),
                        productRequest.getSortBy(),
                        productRequest.getActiveIngredients(),
                        productRequest.getCategories()
                )
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    PagingSource.LoadResult<Integer, TaniaStoreProductsResponse.Product> page;
                    TaniaStoreProductsResponse productsResponse = (TaniaStoreProductsResponse) response.getPayload();
                    if (productsResponse != null) {
                        // Example: page 4 gives prevKey 3 and nextKey 5. Page 1 has no prevKey,
                        // and an empty product list has no nextKey.
                        Integer prevKey = (currentPage == 1) ? null : (currentPage - 1);
                        Integer nextKey =  !(productsResponse.getProducts().isEmpty()) ? (currentPage + 1) : null;
                        page = new PagingSource.LoadResult.Page<>(productsResponse.getProducts(), prevKey, nextKey);
                        return page;
                    }
                    // No payload: an empty last page (Rx allows no null from map).
                    page = new PagingSource.LoadResult.Page<>(Collections.emptyList(), null, null);
                    return page;
                })
                .onErrorReturn(e -> {
                    // IOException and HttpException become an error page; anything else is rethrown
                    // unchanged.
                    if (e instanceof IOException) {
                        return new PagingSource.LoadResult.Error<>(e);
                    } else if (e instanceof HttpException) {
                        return new PagingSource.LoadResult.Error<>(e);
                    } else {
                        // As in the map step, the result of rethrow is never used. The throw only
                        // satisfies the compiler, while e itself is what leaves the Single.
                        throw rethrow(e);
                    }
                });

        return single;
    }

    // throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
