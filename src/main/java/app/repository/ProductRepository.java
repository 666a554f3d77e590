/*
 * Fetches a page of store products that match the filters in a ProductRequest. It hands the caller
 * the product list, state changes and error messages. The call runs on the RxJava io scheduler
 * with callbacks on the Android main thread, and it reports LOADING when subscribed. The
 * subscription is kept in a CompositeDisposable that dispose() clears; any call made afterwards is
 * disposed as soon as it is added.
 */
package app.repository;

import app.network.MarketProductService;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.taniastore.ProductRequest;
import com.welnovel.drtania.mvvm.data.models.taniastore.TaniaStoreProductsResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductRepository {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final MarketProductService productApi = MarketProductService.Companion.createService();

    /**
     * The reply's success flag decides between delivering a list and reporting ERROR with the
     * server's message. A missing payload and an empty product list are both treated as EMPTY.
     */
    public final void loadProducts(final Function1<? super List<TaniaStoreProductsResponse.Product>, Unit> onResult,
                                       final Function1<? super String, Unit> onError,
                                       final Function1<? super State, Unit> onState,
                                       ProductRequest productRequest) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(productRequest, "productRequest");
        CompositeDisposable container = this.disposables;
       // The request's fields are passed by position in this order: page, page size, types,
       // diseases, plants, manufacturers, promo ids, sort key, active ingredients, categories. The
       // order must match the parameter order of getProducts, or filters would land in the wrong
       // query slots.
       container.add(this.productApi.getProducts(productRequest.getPage(), productRequest
          .getPageSize(), productRequest.getTypes(), productRequest.getDiseases(), productRequest.getPlants(), productRequest
          .getManufacturers(), productRequest.getPromoIds(), productRequest.getSortBy(), productRequest.getActiveIngredients(), productRequest.getCategories())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(new Consumer() {
          public void accept(Object value) {
             this.accept((Disposable) value);
          }

          public final void accept(Disposable it) {
             onState.invoke(State.LOADING);
          }
       }).subscribe(new Consumer() {
          public void accept(Object value) {
             this.accept((Response) value);
          }

          public final void accept(Response response) {
             if (response.getSuccess()) {
                Object payload = response.getPayload();
                // The null check short-circuits before the cast, so a null payload never reaches
                // getProducts(); both a null payload and an empty list land here.
                if (payload == null || ((TaniaStoreProductsResponse) payload).getProducts().isEmpty()) {
                   onState.invoke(State.EMPTY);
                   // In this branch EMPTY is reported before onResult, which then receives an
                   // empty list rather than nothing. For example, a request for a page with no
                   // products gives EMPTY and then [].
                   onResult.invoke(CollectionsKt.emptyList());
                   return;
                }

                // The products are passed on before DONE is reported, the reverse of the order in
                // the EMPTY branch.
                onResult.invoke(((TaniaStoreProductsResponse) payload).getProducts());
                onState.invoke(State.DONE);
             } else {
                onState.invoke(State.ERROR);
                onError.invoke(response.getMessage());
             }

          }
       }, new Consumer() {
          public void accept(Object value) {
             this.accept((Throwable) value);
          }

          public final void accept(Throwable it) {
             // A failure reports ERROR first and then passes any non-null message to onError.
             onState.invoke(State.ERROR);
             String message = it.getMessage();
             if (message != null) {
                onError.invoke(message);
             }

          }
       }));
    }

    /**
     * Cancels a pending product load; any later call to loadProducts is disposed as soon as it is
     * added.
     */
    public final void dispose() {
        this.disposables.dispose();
    }


}
