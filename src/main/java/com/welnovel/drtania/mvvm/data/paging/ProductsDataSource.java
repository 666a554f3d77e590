package com.welnovel.drtania.mvvm.data.paging;

import app.network.MarketProductService;

import com.welnovel.drtania.mvvm.data.models.taniastore.ProductRequest;
import com.welnovel.drtania.mvvm.data.models.taniastore.TaniaStoreProductsResponse;

import g1.d0_2;
import g1.f0_2;

import java.io.IOException;

import jk.j_2;

import xg.s_2;

/**
 * Loads store products by page number; unlike the feed source it posts no loading state.
 */
public final class ProductsDataSource extends h1.b_2<Integer, TaniaStoreProductsResponse.Product> {

    private final MarketProductService apiService;
    private final ProductRequest productRequest;

    public ProductsDataSource(MarketProductService apiService, ProductRequest productRequest) {
        super();
        this.apiService = apiService;
        this.productRequest = productRequest;
    }

    @Override
    public Integer getRefreshKey(f0_2<Integer, TaniaStoreProductsResponse.Product> state) {
        // A refresh always restarts from page 1, whatever the scroll position.
        return 1;
    }

    @Override
    public s_2<d0_2.b_2<Integer, TaniaStoreProductsResponse.Product>> loadSingle(d0_2.a_2<Integer> params) {
        Integer key = params.a();
        // Without a key, the first load uses the request's own page.
        final int currentPage = key == null ? productRequest.getPage() : key;
        s_2<d0_2.b_2<Integer, TaniaStoreProductsResponse.Product>> single = apiService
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
                .s(gi.a_2.b())
                .l(response -> {
                    d0_2.b_2<Integer, TaniaStoreProductsResponse.Product> page;
                    TaniaStoreProductsResponse productsResponse = (TaniaStoreProductsResponse) response.getPayload();
                    if (productsResponse != null) {
                        // Page 1 has no previous key; for example page 4 gives keys 3 and 5.
                        Integer prevKey = (currentPage == 1) ? null : (currentPage - 1);
                        // An empty product list leaves nextKey null, which ends paging forward.
                        Integer nextKey =  !(productsResponse.getProducts().isEmpty()) ? (currentPage + 1) : null;
                        page = new d0_2.b_2.b_3<>(productsResponse.getProducts(), prevKey, nextKey);
                        return page;
                    }
                    return null;
                })
                .p(e -> {
                    // IOException and j_2 become an error page; anything else is rethrown
                    // unchanged.
                    if (e instanceof IOException) {
                        return new d0_2.b_2.a_2<>(e);
                    } else if (e instanceof j_2) {
                        return new d0_2.b_2.a_2<>(e);
                    } else {
                        // rethrow never returns; the throw only lets this branch compile.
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
